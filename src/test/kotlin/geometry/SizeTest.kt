/*
 * Builds Size values from two floats packed into one Long, then checks emptiness, printing and the
 * unspecified value.
 */
package geometry

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class SizeTest {

    /**
     * Width goes in the high 32 bits; the mask clears the bits that toLong sign-extends from a
     * negative height, so they cannot spill into the width.
     */
    private fun size(width: Float, height: Float) =
        Size((width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFF_FFFFL))

    @Test
    fun emptyOnlyWhenASideIsZeroOrNegative() {
        assertFalse(size(1f, 2f).isEmpty())
        assertTrue(size(0f, 2f).isEmpty())
        assertTrue(size(3f, -2f).isEmpty())
        assertTrue(size(-3f, -2f).isEmpty())
    }

    @Test
    fun printsOneDecimalAndRefusesUnspecifiedSides() {
        // 1.25 printed with one decimal gives 1.3.
        assertEquals("Size(1.3, 2.0)", size(1.25f, 2f).toString())
        assertEquals("Size.Unspecified", Size.unspecified.toString())
        assertThrows(IllegalStateException::class.java) { Size.unspecified.width }
    }
}
