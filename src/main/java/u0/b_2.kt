/*
 * Implements a persistent set that keeps insertion order. b holds the first element, c the last,
 * and d maps each element to Links that name its neighbours, forming a doubly linked chain. add
 * and remove leave the receiver unchanged and return either a new b_2 or this when nothing
 * changes. Iteration goes through c_2, starting at b.
 */
package u0

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import kotlinx.collections.immutable.implementations.persistentOrderedSet.Links
import kotlinx.collections.immutable.internal.EndOfChain

internal class b_2<E>(
    private val b: Any?,
    private val c: Any?,
    private val d: PersistentHashMap<E, Links>
) : AbstractSet<E>(), PersistentSet<E> {

    companion object {

        /**
         * Shared empty set, in which EndOfChain stands in both ends.
         */
        private val g = b_2<Nothing>(EndOfChain, EndOfChain, PersistentHashMap.emptyOf())

        fun <E> a(): PersistentSet<E> {
            @Suppress("UNCHECKED_CAST")
            return g as PersistentSet<E> // safe as it's immutable
        }
    }

    override val size: Int
        get() = d.size

    override fun contains(element: E) = d.containsKey(element)

    override fun iterator(): Iterator<E> = c_2(b, d)

    override fun add(element: E): PersistentSet<E> {
        if (d.containsKey(element)) return this // do nothing
        // A lone element is both the first and the last.
        if (isEmpty()) return b_2(element, element, d.put(element, Links()))
        // At this point, `d` is non-empty.
        val lastElement = c as E
        val lastElementNode = d[lastElement]!!
        // Example: adding z to [x, y] points y's node on to z, stores z with y as its previous
        // element, keeps b as x and sets c to z.
        return b_2(
            b = b,
            c = element,
            d = d.put(lastElement, lastElementNode.withNext(element))
                 .put(element, Links(lastElement))
        )
    }

    override fun remove(element: E): PersistentSet<E> {
        val node = d[element] ?: return this
        var updatedNodes = d.remove(element)
        if (node.hasPrevious) {
            // if the element is inside this set, it cannot be the first node.
            val previousNode = updatedNodes[node.previous as E]!!
            updatedNodes = updatedNodes.put(node.previous as E, previousNode.withNext(node.next))
        }
        if (node.hasNext) {
            // if the element is inside this set, it cannot be the last node.
            val nextNode = updatedNodes[node.next as E]!!
            updatedNodes = updatedNodes.put(node.next as E, nextNode.withPrevious(node.previous))
        }

        // Removing the head moves b to its successor, and removing the tail moves c to its
        // predecessor.
        return b_2(
            b = if (!node.hasPrevious) node.next else b,
            c = if (!node.hasNext) node.previous else c,
            d = updatedNodes
        )
    }
}
