// Holders for Compose foundation.layout under the name "app.ui.layout" that the app tree gives it:
// the same classes as under "G".
package app.ui.layout

typealias e_2 = G.e_2
typealias g_2 = G.g_2
typealias w_2 = G.w_2
typealias t = G.t
typealias i_2 = G.i_2
typealias p_2 = G.p_2
