// Stand-in for an event-dispatching job under the renamed "app.task" name: the target it runs for.
package app.task

class Job(@JvmField val target: Any?)
