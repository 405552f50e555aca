// Holder under the short name "Z3" for a merged class; A is Guava's Preconditions.checkNotNull (called by
// app/protostream/DefaultInstanceParser). The app composables merged into it are written with the UI.
package Z3

object a_2 {
    @JvmStatic
    fun <T> A(reference: T?, errorMessage: Any?): T = reference ?: throw NullPointerException(errorMessage.toString())
}
