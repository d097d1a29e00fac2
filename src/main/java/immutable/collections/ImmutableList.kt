/*
 * Defines a read-only list whose subList returns a SubList view. The view keeps the source list
 * and an offset, checks the range when it is created, and reads each element by adding the offset
 * to the index.
 */
package immutable.collections

import indexing.IndexChecks.checkElementIndex
import indexing.IndexChecks.checkRangeIndexes

interface ImmutableList<out E> : List<E>, ImmutableCollection<E> {

    /** Returns a view over the given range of this list. */
    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> = SubList(this, fromIndex, toIndex)

    private class SubList<E>(
        private val source: ImmutableList<E>,
        private val offset: Int,
        private val toIndex: Int
    ) : AbstractList<E>(), ImmutableList<E> {

        private var length: Int

        init {
            checkRangeIndexes(offset, toIndex, source.size)
            length = toIndex - offset
        }

        override val size: Int
            get() = length

        // The range is checked against this view's length, but the new view points at the original
        // source, so views never nest. For example, offset 2 and subList(1, 3) give source range 3
        // to 5.
        override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
            checkRangeIndexes(fromIndex, toIndex, length)
            return SubList(source, offset + fromIndex, offset + toIndex)
        }

        override fun get(index: Int): E {
            checkElementIndex(index, length)
            return source[index + offset]
        }
    }
}
