/*
 * Packs two floats into one Long with FloatPacker and reads them back through Point.
 */
package floatbits

import org.junit.Assert.assertEquals
import org.junit.Test

class FloatPackerTest {

    @Test
    fun packsAHighAndANegativeLowFloatWithoutSignSpill() {
        val packed = FloatPacker.packFloats(1.5f, -2f)
        val point = Point(packed)

        // The high 32 bits must hold exactly the raw bits of 1.5, so the negative low float cannot
        // have spilled its sign into them.
        assertEquals(java.lang.Float.floatToIntBits(1.5f), (packed ushr 32).toInt())
        assertEquals(1.5f, point.x)
        assertEquals(-2f, point.y)
        assertEquals(Point(packed), point.copy(y = -2f))
    }
}
