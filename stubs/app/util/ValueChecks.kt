// Holder for a null check under the renamed "app.util.ValueChecks": a null value throws.
package app.util

object ValueChecks {
    @JvmStatic
    fun inspect(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}
