// Stand-ins for appcompat's action mode pieces under the renamed "app.actionmode" names:
// ActionModeHandle (appcompat's own ActionMode), ActionModeCallback (its Callback, whose members
// the shrinker renamed with a "2") and ActionModeWrapper (SupportActionModeWrapper: the framework
// ActionMode that a framework callback is given, handing each call on to appcompat's mode).
package app.actionmode

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import app.menu.MenuHolder

/** Appcompat's action mode: the same members as the framework's. */
abstract class ActionModeHandle : ActionMode()

interface ActionModeCallback {
    fun onCreateActionMode2(handle: ActionModeHandle, menu: MenuHolder): Boolean

    fun onPrepareActionMode2(handle: ActionModeHandle, menu: Menu): Boolean

    fun onActionItemClicked2(handle: ActionModeHandle, item: MenuItem): Boolean

    fun onDestroyActionMode2(handle: ActionModeHandle)
}

class ActionModeWrapper(@JvmField val context: Context, @JvmField val actionMode: ActionModeHandle) : ActionMode() {
    override fun setTitle(title: CharSequence?) = actionMode.setTitle(title)

    override fun setTitle(resId: Int) = actionMode.setTitle(resId)

    override fun setSubtitle(subtitle: CharSequence?) = actionMode.setSubtitle(subtitle)

    override fun setSubtitle(resId: Int) = actionMode.setSubtitle(resId)

    override fun setCustomView(view: View?) = actionMode.setCustomView(view)

    override fun invalidate() = actionMode.invalidate()

    override fun finish() = actionMode.finish()

    override fun getMenu(): Menu = actionMode.menu

    override fun getTitle(): CharSequence? = actionMode.title

    override fun getSubtitle(): CharSequence? = actionMode.subtitle

    override fun getCustomView(): View? = actionMode.customView

    override fun getMenuInflater(): MenuInflater = actionMode.menuInflater
}
