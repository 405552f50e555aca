// Stand-in for a handler of events under the renamed "events" name (no member is called).
package events

interface EventHandler
