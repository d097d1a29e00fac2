/*
 * Offers two stateless byte transforms. xorMask scrambles input with a fresh random 4-byte mask
 * mixed into the 16-byte key and appends that mask. base64Encode turns each three input bytes into
 * four padded Base64 characters.
 */
package codec;

import java.security.SecureRandom;

public abstract class ByteCodec {

    /**
     * Standard Base64 alphabet; each 6-bit value 0-63 indexes its output character here.
     */
    private static final byte[] base64Alphabet = {
        (byte) 'A' , (byte) 'B' , (byte) 'C' , (byte) 'D' , (byte) 'E' , (byte) 'F' , (byte) 'G' , (byte) 'H' ,               //  A - H
        (byte) 'I' , (byte) 'J' , (byte) 'K' , (byte) 'L' , (byte) 'M' , (byte) 'N' , (byte) 'O' , (byte) 'P' ,               //  I - P
        (byte) 'Q' , (byte) 'R' , (byte) 'S' , (byte) 'T' , (byte) 'U' , (byte) 'V' , (byte) 'W' , (byte) 'X' ,               //  Q - X
        (byte) 'Y' , (byte) 'Z' , (byte) 'a' , (byte) 'b' , (byte) 'c' , (byte) 'd' , (byte) 'e' , (byte) 'f' ,               //  Y - f
        (byte) 'g' , (byte) 'h' , (byte) 'i' , (byte) 'j' , (byte) 'k' , (byte) 'l' , (byte) 'm' , (byte) 'n' ,               //  g - n
        (byte) 'o' , (byte) 'p' , (byte) 'q' , (byte) 'r' , (byte) 's' , (byte) 't' , (byte) 'u' , (byte) 'v' ,               //  o - v
        (byte) 'w' , (byte) 'x' , (byte) 'y' , (byte) 'z' , (byte) '0' , (byte) '1' , (byte) '2' , (byte) '3' ,               //  w - 3
        (byte) '4' , (byte) '5' , (byte) '6' , (byte) '7' , (byte) '8' , (byte) '9' , (byte) '+' , (byte) '/' ,               //  4 - /
    };

    public static final byte[] key = {
        (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
        (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
        (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
        (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
    };

    /**
     * Returns value.length + 4 bytes: the masked input, then the mask. Because XOR undoes itself,
     * reading the last 4 bytes and repeating the steps recovers the input. Each call draws a new
     * mask, so equal inputs give different outputs. Empty input yields only the mask.
     */
    public static byte[] xorMask(final byte[] value) {
        // generate a random 4-byte mask
        final byte[] mask = new byte[4];
        new SecureRandom().nextBytes(mask);

        final byte[] codedBytes = new byte[value.length + 4];

        final int inLen = value.length;
        final int keyLen = key.length;

        // mix the repeated mask into the key
        final byte[] expandedKey = new byte[keyLen];
        for (int i = 0; i < keyLen; i++) {
            // Mask byte i % 4 repeats across the key, so key bytes 0, 4, 8 and 12 all take
            // mask[0].
            expandedKey[i] = (byte) (key[i] ^ mask[i % 4]);
        }

        // xor input with expanded key
        for (int i = 0; i < inLen; i++) {
            // Input byte i uses expanded key byte i % keyLen, so with 16 key bytes input byte 17
            // reuses key byte 1.
            codedBytes[i] = (byte) (value[i] ^ expandedKey[i % keyLen]);
        }

        // Append the mask to the end of the result.
        System.arraycopy(mask, 0, codedBytes, value.length, 4);
        return codedBytes;
    }

    /**
     * An empty array throws a checked Exception. Example: "Ma" (77, 97) encodes to "TWE=", and "M"
     * alone to "TQ==".
     */
    public static byte[] base64Encode(final byte[] bytes) throws Exception {

        int a1, b1, c1;
        byte a2, b2, c2;
        byte[] result;
        int srcPos, destPos, block;

        int srcLen = bytes.length;
        if (srcLen == 0) {
            throw new Exception("Invalid length");
        }

        srcPos = 0;
        destPos = 0;

        block = srcLen / 3;
        // Adds one extra 4-byte group when 1 or 2 bytes remain: 4 input bytes give block = 1 and 8
        // output bytes.
        result = new byte[(srcLen % 3 != 0 ? block+1 : block)*4];

        for(int i = 0; i < block; i++) {
            // & 0xff stops negative bytes from sign-extending into the shifts, and & 0x3f below
            // keeps each index within 0-63.
            a1 = bytes[srcPos++] & 0xff;
            b1 = bytes[srcPos++] & 0xff;
            c1 = bytes[srcPos++] & 0xff;
            a2 = base64Alphabet[(a1 >> 2) & 0x3f];
            b2 = base64Alphabet[((a1 << 4) | (b1 >> 4)) & 0x3f];
            c2 = base64Alphabet[((b1 << 2) | (c1 >> 6)) & 0x3f];
            result[destPos++] = a2;
            result[destPos++] = b2;
            result[destPos++] = c2;
            result[destPos++] = base64Alphabet[c1 & 0x3f];
        }

        if (block * 3 < srcLen) {
            a1 = bytes[srcPos++] & 0xff;
            a2 = base64Alphabet[(a1 >> 2) & 0x3f];

            // Two leftover bytes give three characters and one '='; one leftover byte gives two
            // characters and two '='.
            if (block * 3 + 1 < srcLen) {
                b1 = bytes[srcPos++] & 0xff;
                b2 = base64Alphabet[((a1 << 4) | (b1 >> 4)) & 0x3f];
                c2 = base64Alphabet[(b1 << 2) & 0x3f];
                result[destPos++] = a2;
                result[destPos++] = b2;
                result[destPos++] = c2;
            }
            else {
                b2 = base64Alphabet[(a1 << 4) & 0x3f];
                result[destPos++] = a2;
                result[destPos++] = b2;
                result[destPos++] = (byte) '=';
            }

            // Final '=' shared by both leftover cases.
            result[destPos++] = (byte) '=';
        }

        return result;
    }
}
