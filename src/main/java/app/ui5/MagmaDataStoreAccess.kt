// The app's preferences store "magma" (app/ui5/MagmaDataStore.kt's Context.dataStore) as the
// compiled code reaches it: MagmaDataStore.getDataStore2 and datastore.AppDataStore.getDataStore,
// both the one store of the application, wrapped as O1.k.
package app.ui5

import android.content.Context

object MagmaDataStore {
    @JvmStatic
    fun getDataStore2(context: Context): O1.k = O1.k(context.dataStore)
}
