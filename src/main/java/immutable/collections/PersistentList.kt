package immutable.collections

/**
 * An immutable list that can create modified versions of itself.
 *
 * Mutating modifications are done through the [builder] function.
 */
interface PersistentList<out E> : ImmutableList<E>, ImmutableCollection<E> {
    /** Returns a persistent list builder for this list. */
    fun builder(): Builder<@UnsafeVariance E>

    /**
     * Returns a new list with elements appended. UnsafeVariance lets the covariant E appear as a
     * parameter.
     */
    fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    /**
     * A mutable list builder that produces a [PersistentList].
     */
    interface Builder<E> : MutableList<E> {
        /** Builds a persistent list from the current elements. */
        fun build(): PersistentList<E>
    }
}
