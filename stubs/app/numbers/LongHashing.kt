// Holder for Kotlin's Long.hashCode under the renamed package "app.numbers".
package app.numbers

object LongHashing {
    @JvmStatic
    fun hash(value: Long): Int = (value xor (value ushr 32)).toInt()
}
