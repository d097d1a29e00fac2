/*
 * Walks the ordered chain of b_2. a holds the next element to return, b maps each element to its
 * Links, and c counts the elements returned so far, so that hasNext stops after b.size of them.
 */
package u0

import java.util.ConcurrentModificationException
import kotlinx.collections.immutable.implementations.persistentOrderedSet.Links

internal open class c_2<E>(
    private var a: Any?,
    private val b: Map<E, Links>
) : Iterator<E> {
    private var c: Int = 0

    private fun a() {
        if (!hasNext()) throw NoSuchElementException()
    }

    override fun hasNext(): Boolean = c < b.size

    override fun next(): E {
        a()
        val result = a as E
        c = c.inc()
        val node = b[result]
        // A lookup miss means the element no longer matches its map key.
        if (node == null) {
            throw ConcurrentModificationException("Hash code of an element ($result) has changed after it was added " +
                                                  "to the persistent set.")
        } else {
            a = node.next
        }
        return result
    }
}
