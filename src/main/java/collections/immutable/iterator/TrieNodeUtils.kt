/*
 * Copy-on-write edits on trie-node buffers laid out as key-value pairs followed by child-node
 * references. Each public function delegates to a private Impl that allocates a new array and
 * copies into it, without writing to the input buffer. The buffer grows by 2 on a pair insert,
 * shrinks by 2 or 1 on removals, and shrinks or grows by 1 when a pair and a node trade places.
 */
package collections.immutable.iterator

internal fun insertPairAt(buffer: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> =
    insertPairAtImpl(buffer,index, key, value)

internal fun removePairAt(buffer: Array<Any?>, index: Int): Array<Any?> =
    removePairAtImpl(buffer, index)

internal fun removeElementAt(buffer: Array<Any?>, index: Int): Array<Any?> =
    removeElementAtImpl(buffer, index)

internal fun replacePairWithNode(buffer: Array<Any?>, index: Int, endIndex : Int, node: TrieNode): Array<Any?> =
    replacePairWithNodeImpl(buffer, index, endIndex, node)

internal fun insertPairIntoNode(buffer: Array<Any?>, index: Int, insertIndex : Int, key: Any?, value: Any?) =
    insertPairIntoNodeImpl(buffer, index, insertIndex, key, value)

/**
 * Takes the five bits starting at shift, giving 0 to 31. For example, 100 with shift 5 gives 3,
 * and 100 with shift 0 gives 4.
 */
internal fun indexSegment(index : Int, shift : Int) : Int =
    (index shr shift) and 0x1f

/**
 * Opens a gap of two slots at index, so [k0,v0,n0] with index 2 becomes [k0,v0,key,value,n0].
 * index must lie between 0 and buffer.size, or copyInto throws.
 */
private fun insertPairAtImpl(buffer: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?>{

    val newBuffer = arrayOfNulls<Any?>(buffer.size + 2)

    buffer.copyInto(newBuffer, 0, 0, index)
    buffer.copyInto(newBuffer, index + 2, index, buffer.size)

    newBuffer[index] = key
    newBuffer[index + 1] = value

    return newBuffer

}

/**
 * Closes the two-slot gap at index, so [k0,v0,k1,v1] with index 0 becomes [k1,v1].
 */
private fun removePairAtImpl(buffer: Array<Any?>, index: Int) : Array<Any?> {

    val newBuffer = arrayOfNulls<Any?>(buffer.size - 2)

    buffer.copyInto(newBuffer, 0, 0, index)
    buffer.copyInto(newBuffer, index, index + 2, buffer.size)
    return newBuffer

}

private fun removeElementAtImpl(buffer: Array<Any?>, index: Int): Array<Any?>{


    val newBuffer = arrayOfNulls<Any?>(buffer.size - 1)
    buffer.copyInto(newBuffer, 0,0,index)
    buffer.copyInto(newBuffer, index, index + 1, buffer.size)

    return newBuffer

}

/**
 * Removes the pair at index, moves the later pairs left by two, and puts node at endIndex-2, the
 * first slot after the remaining pairs. For example, [k0,v0,k1,v1,n0] with index 0 and endIndex 4
 * becomes [k1,v1,node,n0].
 */
private fun replacePairWithNodeImpl(buffer: Array<Any?>, index: Int, endIndex: Int, node: TrieNode): Array<Any?> {

    val newBuffer = arrayOfNulls<Any?>(buffer.size - 1)

    buffer.copyInto(newBuffer, 0, 0, index)
    buffer.copyInto(newBuffer, index, index + 2, endIndex)

    newBuffer[endIndex - 2] = node

    buffer.copyInto(newBuffer, endIndex - 1, endIndex, buffer.size)

    return newBuffer
}

/**
 * Inverse of replacePairWithNode: drops the element at index and inserts the pair at insertIndex,
 * which must not exceed index. For example, [k1,v1,node,n0] with index 2 and insertIndex 0 becomes
 * [key,value,k1,v1,n0].
 */
private fun insertPairIntoNodeImpl(
    buffer: Array<Any?>,
    index: Int,
    insertIndex: Int,
    key: Any?,
    value: Any?
): Array<Any?> {

    val newBuffer = buffer.copyOf(buffer.size + 1)

    // The tail must shift first, because the next copy writes up to index+1 and would otherwise
    // overwrite the first tail element before it is moved.
    newBuffer.copyInto(newBuffer, index + 2, index + 1, buffer.size)
    newBuffer.copyInto(newBuffer, insertIndex + 2, insertIndex, index)

    newBuffer[insertIndex] = key
    newBuffer[insertIndex + 1] = value

    return newBuffer

}
