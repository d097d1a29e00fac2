/*
 * Shows a MapStore's values as a read-only collection. Size and contains query the store directly,
 * and iteration runs through MapValuesIterator.
 */
package app.maps

import kotlinx.collections.immutable.ImmutableCollection

/**
 * Read-only view collection of map values.
 */
class MapValues<K : Any, V : Any>(private val map: MapStore<K, V>) : AbstractCollection<V>(), ImmutableCollection<V> {
    override val size: Int
        get() = map.size

    override fun contains(element: V): Boolean {
        return map.containsValue(element)
    }

    override fun iterator(): Iterator<V> {
        return MapValuesIterator(map)
    }
}
