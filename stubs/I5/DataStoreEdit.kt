// The preferences edit under the short name "I5.Y" (DataStore.edit as the compiled code names it):
// app.datastore.withDataStore.
package I5

import app.datastore.withDataStore

suspend fun O1.k.Y(block: Any) = withDataStore(block)
