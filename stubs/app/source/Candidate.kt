// Stand-in for a service endpoint candidate under the renamed "app.source" name: where the service
// is, its priority (lower is preferred) and its weight among candidates of equal priority.
package app.source

class Candidate(@JvmField val serviceLocation: String?, @JvmField val priority: Int, @JvmField val weight: Int)
