// Stand-ins for Glide's Request under the renamed "requests" names: a load request, and the one a
// request tracker pauses, clears and restarts.
package requests

interface LoadRequest

interface TrackedLoadRequest : LoadRequest {
    fun begin()

    fun clear()

    fun isComplete(): Boolean

    fun isCleared(): Boolean
}
