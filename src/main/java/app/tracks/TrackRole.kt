// Which of the two players (split view) a track choice is for.
package app.tracks

enum class TrackRole {
    PRIMARY,
    SECONDARY,
}
