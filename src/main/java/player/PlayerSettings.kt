// The players' holder under the renamed name "player.PlayerSettings" (epgPlayer is the primary
// player, advPlayer the split view's second one).
package player

typealias PlayerSettings = app.player.PlayerHolder
