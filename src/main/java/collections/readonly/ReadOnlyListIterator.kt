/*
 * Forwards each ListIterator call to the delegate, hiding its type so callers cannot cast back to
 * a mutable iterator.
 */
package collections.readonly

class ReadOnlyListIterator<T>(
    private val delegate: ListIterator<T>
) : ListIterator<T> {
    override fun hasNext(): Boolean = delegate.hasNext()
    override fun hasPrevious(): Boolean = delegate.hasPrevious()
    override fun next(): T = delegate.next()
    override fun nextIndex(): Int = delegate.nextIndex()
    override fun previous(): T = delegate.previous()
    override fun previousIndex(): Int = delegate.previousIndex()
}
