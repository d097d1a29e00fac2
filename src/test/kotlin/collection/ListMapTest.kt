/*
 * Checks ListMap, a map that keeps insertion order. putIfAbsent returns the value already stored
 * and leaves it in place, and eldest, newest and the descending iterator all follow insertion
 * order. An iterator made before a removal skips the removed key, and only the one from
 * iteratorWithAdditions also yields keys added after it was made.
 */
package collection

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ListMapTest {

    /**
     * Reads the iterator to its end and keeps only the keys, in the order it yields them, so an
     * iterator passed here is used up.
     */
    private fun ListMap<String, Int>.keys(iterator: Iterator<Map.Entry<String, Int>>) =
        iterator.asSequence().map { it.key }.toList()

    @Test
    fun putIfAbsentKeepsTheFirstValueInInsertionOrder() {
        val map = ListMap<String, Int>()
        assertNull(map.putIfAbsent("a", 1))
        map.putIfAbsent("b", 2)
        assertEquals(1, map.putIfAbsent("a", 9))

        assertEquals(2, map.size())
        assertEquals("a", map.eldest().key)
        assertEquals("b", map.newest().key)
        assertEquals(listOf("b", "a"), map.keys(map.descendingIterator()))
    }

    @Test
    fun iteratorsSurviveRemovalAndOnlyOneSeesAdditions() {
        val map = ListMap<String, Int>()
        map.putIfAbsent("a", 1)
        map.putIfAbsent("b", 2)
        map.putIfAbsent("c", 3)
        val plain = map.iterator()
        val withAdditions = map.iteratorWithAdditions()

        assertEquals("a", plain.next().key)
        assertEquals(2, map.remove("b"))
        map.putIfAbsent("d", 4)

        // plain has already returned "a", so this sees only what is left: "b" was removed, and "d"
        // was added after plain was made.
        assertEquals(listOf("c"), map.keys(plain))
        assertEquals(listOf("a", "c", "d"), map.keys(withAdditions))
        assertNull(map.remove("b"))
    }
}
