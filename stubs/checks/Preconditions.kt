// Guava's Preconditions under the renamed package "checks": checkNotNull with the argument's name.
package checks

object Preconditions {
    @JvmStatic
    fun <T> checkNotNull(reference: T?, name: String): T = reference ?: throw NullPointerException("$name must not be null")
}
