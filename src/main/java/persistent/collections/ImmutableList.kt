/*
 * Defines a read-only list type whose default subList returns a view that keeps a reference to the
 * parent instead of copying elements. The view checks its bounds against the parent once, when it
 * is built. It then maps each index by adding its start offset. Nested subList calls add their
 * offsets onto the underlying list, so views never wrap other views.
 */
package persistent.collections

import checks.IndexChecks
import kotlin.collections.AbstractList

interface ImmutableList<out E> :
    List<E>,
    ImmutableCollection<E> {
    override fun subList(
        fromIndex: Int,
        toIndex: Int,
    ): ImmutableList<E> = ImmutableSubList(
        list = this,
        fromIndex = fromIndex,
        toIndex = toIndex,
    )

    // Read-only view of [list] between fromIndex (inclusive) and toIndex (exclusive).
    private class ImmutableSubList<E>(
        private val list: ImmutableList<E>,
        private val fromIndex: Int,
        private val toIndex: Int,
    ) : AbstractList<E>(),
        ImmutableList<E> {
        override val size: Int

        init {
            IndexChecks.checkRange(
                fromIndex = fromIndex,
                toIndex = toIndex,
                size = list.size,
            )
            // The view's length is the width of the range, e.g. fromIndex 2 and toIndex 5 give
            // size 3.
            size = toIndex - fromIndex
        }

        override fun subList(
            fromIndex: Int,
            toIndex: Int,
        ): ImmutableList<E> {
            IndexChecks.checkRange(
                fromIndex = fromIndex,
                toIndex = toIndex,
                size = size,
            )
            // Offsets are relative to this view: a view starting at 2, asked for subList(1, 3),
            // becomes a view of the parent from 3 to 5.
            return ImmutableSubList(
                list = list,
                fromIndex = this.fromIndex + fromIndex,
                toIndex = this.fromIndex + toIndex,
            )
        }

        override fun get(index: Int): E {
            IndexChecks.checkIndex(
                index = index,
                size = size,
            )
            return list[fromIndex + index]
        }
    }
}
