// The builder of an in-app message action (app.dispatch2.MediaHelper.buildActionModel; kind is the
// merged class's switch value, 13): the action's URL and button as they are set.
package app.stream2

class ActionBuilder(@JvmField val kind: Int) {
    @JvmField
    var actionUrl: Any? = null

    @JvmField
    var button: Any? = null
}
