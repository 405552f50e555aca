/*
 * Builds a suspend block that calls G_2.s with the state and index.
 */
package app.ui.lambdas

import Ia.D_2
import K.G_2

fun FetchSuspendLambda(state: K.e_2, index: Int): suspend D_2.() -> Unit = {
  G_2.s(state, index)
}
