// Stand-ins for Guava's ImmutableList and its builder under the renamed "collect" names.
package collect

class FixedList private constructor(private val items: List<Any?>) : List<Any?> by items {
    override fun equals(other: Any?): Boolean = items == other

    override fun hashCode(): Int = items.hashCode()

    override fun toString(): String = items.toString()

    companion object {
        @JvmStatic
        fun copyOf(items: Collection<*>): FixedList = if (items is FixedList) items else FixedList(ArrayList(items))
    }
}

class FixedListBuilder {
    private val items = ArrayList<Any?>()

    /**
     * Nulls are accepted here, unlike Guava's ImmutableList builder, which throws
     * NullPointerException.
     */
    fun add(item: Any?): FixedListBuilder {
        items.add(item)
        return this
    }

    fun build(): FixedList = FixedList.copyOf(items)
}
