/*
 * Tests ByteCodec: xorMask must be undone by its appended mask and the key, and base64Encode must
 * pad and reject empty input.
 */
package codec

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class ByteCodecTest {

    @Test
    fun xorMaskAppendsTheMaskThatUndoesIt() {
        val input = "0123456789abcdefXYZ".toByteArray()
        val coded = ByteCodec.xorMask(input)

        // The coded output is the input length plus four mask bytes.
        assertEquals(input.size + 4, coded.size)
        val mask = coded.copyOfRange(input.size, coded.size)
        // Undoes the coding by XORing each byte with key[i % 16] and mask[i % 4]. The 19-byte
        // input makes both indices wrap.
        val decoded = ByteArray(input.size) { i -> (coded[i].toInt() xor ByteCodec.key[i % 16].toInt() xor mask[i % 4].toInt()).toByte() }
        assertArrayEquals(input, decoded)
    }

    @Test
    fun base64EncodePadsPartialGroups() {
        // "hello" is 5 bytes, a full group plus 2 bytes, so one '=' pads it. "hi" also gets one
        // '=', and "h" gets two.
        assertEquals("aGVsbG8=", String(ByteCodec.base64Encode("hello".toByteArray())))
        assertEquals("aGk=", String(ByteCodec.base64Encode("hi".toByteArray())))
        assertEquals("aA==", String(ByteCodec.base64Encode("h".toByteArray())))
        // Bytes 0xff and 0xef bring out '/' and '+', so the standard alphabet is expected, not the
        // URL-safe one.
        assertEquals("/+8=", String(ByteCodec.base64Encode(byteArrayOf(0xff.toByte(), 0xef.toByte()))))
    }

    @Test(expected = Exception::class)
    fun base64EncodeRejectsEmptyInput() {
        // An empty array is expected to throw.
        ByteCodec.base64Encode(ByteArray(0))
    }
}
