// Holder for Guava's Preconditions.checkNotNull(value, name) under the renamed "guards" name.
package guards

object Guards {
    @JvmStatic
    fun <T> checkNotNull(value: T?, name: String): T = value ?: throw NullPointerException(name)
}
