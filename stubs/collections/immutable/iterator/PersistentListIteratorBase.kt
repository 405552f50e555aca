// Stand-in for kotlinx.collections.immutable's AbstractListIterator under the renamed
// "collections.immutable.iterator" name: a list iterator between 0 and [endIndex].
package collections.immutable.iterator

abstract class PersistentListIteratorBase<E>(@JvmField var index: Int, @JvmField var endIndex: Int) : ListIterator<E> {
    override fun hasNext(): Boolean = index < endIndex

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    override fun previousIndex(): Int = index - 1
}
