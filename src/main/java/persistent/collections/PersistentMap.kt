/*
 * Declares a read-only map offering a mutable builder that builds a PersistentMap.
 */
package persistent.collections

interface PersistentMap<K, V> : Map<K, V> {
    interface PersistentMapBuilder<K, V> : MutableMap<K, V> {
        fun build(): PersistentMap<K, V>
    }

    fun builder(): PersistentMapBuilder<K, V>
}
