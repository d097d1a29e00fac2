package immutable.collections

/**
 * UnsafeVariance lets builder and putAll take V as input while V stays covariant.
 */
interface PersistentMap<K, out V> : ImmutableMap<K, V> {
    /**
     * Returns a persistent map builder for this map.
     */
    fun builder(): Builder<K, @UnsafeVariance V>

    /** Returns a persistent map with the entries of this map and of the given map. */
    fun putAll(map: Map<K, @UnsafeVariance V>): PersistentMap<K, V>

    /**
     * A mutable map builder that produces a [PersistentMap].
     */
    interface Builder<K, V> : MutableMap<K, V> {
        /**
         * Builds a persistent map from the current content.
         */
        fun build(): PersistentMap<K, V>
    }
}
