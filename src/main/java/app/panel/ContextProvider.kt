/*
 * Returns the PlayerSurface it was built with on every call and ignores the Context argument.
 */
package app.panel

import android.content.Context
import app.view.PlayerSurface

class ContextProvider(
    private val value: PlayerSurface,
    private val kind: Int,
) : (Context) -> PlayerSurface {
    override fun invoke(p: Context): PlayerSurface = value
}
