/*
 * Walks the values of a MapStore by wrapping an entry iterator that starts at its firstKey and
 * returning each entry's value.
 */
package app.maps

internal class MapValuesIterator<K : Any, V : Any>(map: MapStore<K, V>) : Iterator<V> {
    private val entries = MapEntryIterator(map.firstKey, map.hashMap)

    override fun hasNext(): Boolean {
        return entries.hasNext()
    }

    override fun next(): V {
        return entries.next().value
    }
}
