// Which players an action applies to: the primary one, the split view's second one, or both.
package playback

enum class ScreenMode {
    PRIMARY,
    SECONDARY,
    BOTH,
}
