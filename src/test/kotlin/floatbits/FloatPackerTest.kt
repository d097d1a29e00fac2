package floatbits

import org.junit.Assert.assertEquals
import org.junit.Test

class FloatPackerTest {

    @Test
    fun packsAHighAndANegativeLowFloatWithoutSignSpill() {
        val packed = FloatPacker.packFloats(1.5f, -2f)
        val point = Point2(packed)

        assertEquals(java.lang.Float.floatToIntBits(1.5f), (packed ushr 32).toInt())
        assertEquals(1.5f, point.x)
        assertEquals(-2f, point.y)
        assertEquals(Point2(packed), point.copy(y = -2f))
    }
}
