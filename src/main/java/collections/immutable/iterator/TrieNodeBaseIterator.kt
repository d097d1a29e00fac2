/*
 * Cursor over a flat trie-node buffer whose slots before size hold alternating keys and values,
 * and whose later slots hold child TrieNode references. Callers load a buffer with reset or
 * initialize, walk pairs with moveNextPair while hasNextInRange holds, then step over child nodes
 * with moveNextEntry while hasNodeAtIndex holds. hasNext reports only the remaining pairs, and
 * next is left to subclasses.
 */
package collections.immutable.iterator

import checks.Assertions

internal abstract class TrieNodeBaseIterator : Iterator<Any?>  {


    private var buffer: Array<Any?> = TrieNode.Companion.empty().getBuffer()


    /**
     * End of the key-value entries in [buffer]; child nodes are stored after it.
     */
    private var size: Int = 0


    /** Current position in [buffer]. */
    private var index: Int = 0

    fun currentKey(): Any? {
        Assertions.check(hasNextInRange())
        return buffer[this.index]
    }

    fun currentNode() : TrieNode {

        Assertions.check(hasNodeAtIndex())
        return buffer[this.index] as TrieNode
    }

    protected fun getBuffer(): Array<Any?> = buffer

    protected fun getIndex(): Int = this.index

    fun hasNextInRange(): Boolean = this.index < this.size
    /**
     * Checks that the cursor has already passed the key-value area before asking whether a child
     * node remains.
     */
    fun hasNodeAtIndex(): Boolean = run {
        Assertions.check(this.index >= this.size)
        this.index < buffer.size
    }

    override fun hasNext(): Boolean = hasNextInRange()

    /**
     * Steps over a key and its value together, which keeps index even-aligned within the pair
     * area.
     */
    fun moveNextPair() {

        Assertions.check(hasNextInRange())
        this.index += 2
    }

    fun moveNextEntry() {

        Assertions.check(hasNodeAtIndex())
        this.index++
    }

    fun reset(newBuffer : Array<Any?>, newSize : Int)
        = initialize(newBuffer, newSize, 0)

    fun initialize(newBuffer : Array<Any?>, newSize: Int, newIndex: Int) {
        this.buffer = newBuffer
        this.size = newSize
        this.index = newIndex

    }
    protected fun setIndex(newIndex : Int) {
        this.index = newIndex
    }

}
