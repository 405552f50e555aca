package app.theme

/** The two panes of the split player, by the role of their colours. */
enum class ColorRole {
    PRIMARY,
    SECONDARY,
}
