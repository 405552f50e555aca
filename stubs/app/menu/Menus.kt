// Stand-ins for appcompat's menu wrappers under the renamed "app.menu" names: MenuHolder
// (SupportMenu, appcompat's menu type), MenuWrapper and MenuItemWrapper (the framework Menu and
// MenuItem handed to a framework action mode callback); each hands every call on to what it wraps.
package app.menu

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import app.menuitem.MenuItemImpl

interface MenuHolder : Menu

class MenuWrapper(@JvmField val context: Context, @JvmField val menu: MenuHolder) : Menu by menu

class MenuItemWrapper(@JvmField val context: Context, @JvmField val item: MenuItemImpl) : MenuItem by item
