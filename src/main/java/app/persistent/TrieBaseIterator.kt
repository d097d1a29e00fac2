package app.persistent

import app.util.Assertions

/**
 * Abstract base of iterators for trie nodes.
 */
internal abstract class TrieBaseIterator<K : Any, V : Any, T> : Iterator<T> {
    /**
     * Starts on the empty node's buffer so it is never null before initialize; end of 0 means no
     * entries.
     */
    protected var buffer: Array<Any?> = TrieNode.empty<K, V>().buffer
        private set
    protected var index: Int = 0
    private var end: Int = 0


    fun currentElement(): T {
        Assertions.check(hasNextElement())
        @Suppress("UNCHECKED_CAST")
        return buffer[index] as T
    }

    fun currentNode(): TrieNode<K, V> {
        Assertions.check(hasNextInBuffer())
        @Suppress("UNCHECKED_CAST")
        return buffer[index] as TrieNode<K, V>
    }


    /**
     * Returns `true` if the iteration has more elements on the current trie level.
     */
    fun hasNextElement(): Boolean {
        return index < end
    }

    /**
     * Slots from end up to buffer.size hold child nodes, so this is only valid once the entries on
     * this level are used up.
     */
    fun hasNextInBuffer(): Boolean {
        // Next in buffer can be called only if hasNextElement doesn't hold
        Assertions.check(index >= end)
        return index < buffer.size
    }

    override fun hasNext(): Boolean {
        return hasNextElement()
    }

    /**
     * Skips the next element in iteration.
     */
    fun skipEntry() {
        Assertions.check(hasNextElement())
        // Each entry takes two slots, key then value, so skipping one moves by 2.
        index += 2
    }

    /**
     * Moves to the next node in the buffer.
     */
    fun advance() {
        Assertions.check(hasNextInBuffer())
        index++
    }

    /**
     * Initializes iterator with given buffer.
     */
    fun initialize(buffer: Array<Any?>, size: Int) {
        // Iteration starts at slot 0. Size is the index where entries end and child nodes begin.
        initState(buffer, size, 0)
    }

    /**
     * Initializes the state with the given buffer.
     */
    fun initState(buffer: Array<Any?>, size: Int, index: Int) {
        this.buffer = buffer
        this.index = index
        this.end = size
    }

}
