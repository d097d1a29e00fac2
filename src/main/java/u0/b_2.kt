package u0

import persistent.collections.g_2
import collections.immutable.iterator.d_2

/**
 * Insertion-ordered set. Iteration starts at b, c holds the element added last, and d holds a node
 * for each element. The fields are never reassigned, and every change returns a new b_2.
 */
internal class b_2<E>(
    private val b: Any?,
    private val c: Any?,
    private val d: d_2<E, a_2>
) : AbstractSet<E>(), g_2<E> {

    companion object {

        /**
         * One shared empty instance, handed out for every element type.
         */
        private val g = b_2<Nothing>(v0.c_2, v0.c_2, d_2.a())

        fun <E> a(): g_2<E> {
            @Suppress("UNCHECKED_CAST")
            return g as g_2<E> // safe as it's immutable
        }
    }

    override val size: Int
        get() = d.size

    override fun contains(element: E) = d.containsKey(element)

    override fun iterator(): Iterator<E> = c_2(b, d)

    override fun add(element: E): g_2<E> {
        // A duplicate add returns this set, so an element keeps its first position.
        if (d.containsKey(element)) return this // do nothing
        // The first element becomes both b and c.
        if (isEmpty()) return b_2(element, element, d.u(element, a_2()))
        // At this point, `d` is non-empty.
        val lastElement = c as E
        // Holds only while c is a key of d, which is true for every non-empty set built through
        // add.
        val lastElementNode = d[lastElement]!!
        return b_2(
            b = b,
            c = element,
            d = d.u(lastElement, lastElementNode.e(element))
                 .u(element, a_2(lastElement))
        )
    }

    override fun remove(element: E): g_2<E> {
        // Removing an absent element returns the same instance.
        val node = d[element] ?: return this
        var updatedNodes = d.v(element)
        if (node.b()) {
            // if the element is inside this set, it cannot be the first node.
            val previousNode = updatedNodes[node.d() as E]!!
            updatedNodes = updatedNodes.u(node.d() as E, previousNode.e(node.c()))
        }
        if (node.a()) {
            // if the element is inside this set, it cannot be the last node.
            val nextNode = updatedNodes[node.c() as E]!!
            updatedNodes = updatedNodes.u(node.c() as E, nextNode.f(node.d()))
        }

        return b_2(
            b = if (!node.b()) node.c() else b,
            c = if (!node.a()) node.d() else c,
            d = updatedNodes
        )
    }
}
