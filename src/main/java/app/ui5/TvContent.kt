// Holder for TVActivity's content under the name app.ui5's lambdas call, "TvContent": the
// activity writes it as composeScreen (the navigation with its locals and the premium re-login).
package app.ui5

import com.rallerel.TVActivity

/** The TV activity's screen, as [TVActivity.composeScreen] composes it. */
fun TVActivity.TvContent() = composeScreen()
