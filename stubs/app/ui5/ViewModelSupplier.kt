// The producers an activity's view-model lazy is made with (app.ui5.ViewModelSupplier), missing
// from the tree, by kind: 0 the activity's default factory, 1 its view-model store, 2 its default
// creation extras.
package app.ui5

import androidx.activity.ComponentActivity

class ViewModelSupplier<T>(@JvmField val activity: ComponentActivity, @JvmField val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        2 -> activity.defaultViewModelCreationExtras
        else -> throw IllegalArgumentException("no producer of kind $kind")
    } as T
}
