// Stand-in for a holder of a task under the renamed "work" name.
package work

class TaskHolder(@JvmField val task: Any?)
