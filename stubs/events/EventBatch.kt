// Stand-in for Compose's pointer event under the renamed "events" name: the pointer changes it holds.
package events

class EventBatch(@JvmField val changes: List<Any?>)
