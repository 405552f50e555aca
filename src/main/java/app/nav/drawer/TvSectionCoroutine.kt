/*
 * Closes the drawer after the TV section is selected, suspending until closed.
 */
package app.nav.drawer

import androidx.compose.material3.DrawerState

internal suspend fun tvSectionCoroutine(drawerState: DrawerState) {
        drawerState.close()
    }
