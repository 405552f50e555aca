// Holders for lifecycle-viewmodel's CreationExtras under the short names the shrinker gave them:
// b_2 CreationExtras, a_2.b its empty instance.
package d2

import androidx.lifecycle.viewmodel.CreationExtras

typealias b_2 = CreationExtras

object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
