// The app's preferences store under the name datastore.AppDataStore: app.ui5.MagmaDataStore.
package datastore

import android.content.Context
import app.ui5.MagmaDataStore

object AppDataStore {
    @JvmStatic
    fun getDataStore(context: Context): O1.k = MagmaDataStore.getDataStore2(context)
}
