// Holder under the short name "c8" for the player controller (g_2).
package c8

typealias g_2 = app.player.PlayerController
