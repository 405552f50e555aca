package app.lambdas

/**
 * The content type of a lazy list's item at an index (a merged lambda class, [kind] naming its
 * caller): the lists give their items no content type, so every index answers null.
 */
class ListIndexLambda(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
