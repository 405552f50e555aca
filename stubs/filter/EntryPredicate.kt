// A predicate over candidates under the renamed "filter" name.
package filter

fun interface EntryPredicate {
    fun isCompatible(candidate: Any?): Boolean
}
