/*
 * Forwards every call to the delegate while hiding its concrete type.
 */
package collections.readonly

class ReadOnlyIterator<T>(
    private val delegate: Iterator<T>
) : Iterator<T> {
    override fun hasNext(): Boolean = delegate.hasNext()
    override fun next(): T = delegate.next()
}
