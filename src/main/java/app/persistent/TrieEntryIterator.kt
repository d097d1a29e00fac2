/*
 * Reads a node's buffer as alternating key and value slots and returns each pair as a MapEntry
 * linked to the parent iterator.
 */
package app.persistent

import app.util.Assertions

/**
 * Iterates over the map entries of a trie node.
 */
internal class TrieEntryIterator<K : Any, V : Any>(
    parentIterator: TrieIterator
) : TrieBaseIterator<K, V, MutableMap.MutableEntry<K, V>>() {
    private val parent: TrieIterator = parentIterator

    override fun next(): MutableMap.MutableEntry<K, V> {
        Assertions.check(hasNextElement())
        // Starting from index 4, this moves to 6, so the key is read at 4 and its value at 5.
        index += 2
        @Suppress("UNCHECKED_CAST")
        return MapEntry(parent, buffer[index - 2] as K, buffer[index - 1] as V)
    }
}
