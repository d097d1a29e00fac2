package collections.readonly

/**
 * A read-only view of a repeated field of a message builder, for the Kotlin message DSLs: reads go
 * to the builder's list, and its iterators can't remove.
 */
class BetList(private val delegate: List<Any?>) : List<Any?> by delegate {

    override fun iterator(): Iterator<Any?> = ReadOnlyIterator(delegate.iterator())

    override fun listIterator(): ListIterator<Any?> = ReadOnlyListIterator(delegate.listIterator())

    override fun listIterator(index: Int): ListIterator<Any?> = ReadOnlyListIterator(delegate.listIterator(index))

    override fun equals(other: Any?): Boolean = delegate == other

    override fun hashCode(): Int = delegate.hashCode()

    override fun toString(): String = delegate.toString()
}
