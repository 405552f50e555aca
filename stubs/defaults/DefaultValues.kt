// An object of the compiled code under the renamed root "defaults", which it only touches (its
// shared instance) to have it initialised before copying an offset (app.lazy.ui.ValueSupplier,
// kind 6). The first commit calls none of its members, so nothing more of it is declared.
package defaults

object DefaultValues {
    @JvmField
    val shared: DefaultValues = this
}
