// Holder for the player interface the app reads under the short name "A.P0": o() tells whether the
// player is playing. The stand-in ExoPlayerImpl implements it.
package A

interface P0 {
    fun o(): Boolean
}
