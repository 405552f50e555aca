// Which pane of the split view is the primary (audible) one, as the split view's layout state holds
// it (app.player.ui3.UpdateSheetWeights mutes the other player).
package app.layout

enum class SheetState {
    PRIMARY,
    SECONDARY,
}
