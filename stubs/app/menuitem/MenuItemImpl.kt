// Stand-in for appcompat's menu item type (SupportMenuItem) under the renamed "app.menuitem" name.
package app.menuitem

import android.view.MenuItem

interface MenuItemImpl : MenuItem
