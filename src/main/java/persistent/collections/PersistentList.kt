/*
 * Declares a list in which each changing operation is typed to return a PersistentList rather than
 * Unit or Boolean. It also declares a mutable builder whose build call produces a PersistentList
 * again.
 */
package persistent.collections

interface PersistentList<E> :
    ImmutableList<E>,
    ImmutableCollection<E> {
    /**
     * A MutableList used for batched edits; build converts its contents back into a
     * PersistentList.
     */
    interface PersistentListBuilder<E> : MutableList<E> {
        fun build(): PersistentList<E>
    }

    fun add(index: Int, element: E): PersistentList<E>

    fun add(element: E): PersistentList<E>

    fun addAll(elements: Collection<E>): PersistentList<E>

    fun builder(): PersistentListBuilder<E>

    // Returns a list without the elements matching [predicate].
    fun removeWhere(predicate: (E) -> Boolean): PersistentList<E>

    fun remove(element: E): PersistentList<E>

    fun removeAll(elements: Collection<E>): PersistentList<E>

    fun set(index: Int, element: E): PersistentList<E>

    fun removeAt(index: Int): PersistentList<E>
}
