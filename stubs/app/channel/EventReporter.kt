// Stand-in for an event reporter under the renamed "app.channel" name: report hands a map of event
// parameters to the reporter's listener.
package app.channel

class EventReporter(@JvmField val listener: (HashMap<Any?, Any?>) -> Unit) {
    companion object {
        @JvmStatic
        fun report(reporter: EventReporter, params: HashMap<Any?, Any?>) = reporter.listener(params)
    }
}
