// Holder for lifecycle-viewmodel's CreationExtras.Empty under the renamed root "extras".
package extras

import androidx.lifecycle.viewmodel.CreationExtras

object EmptyCreationExtras {
    @JvmField
    val INSTANCE: CreationExtras = CreationExtras.Empty
}
