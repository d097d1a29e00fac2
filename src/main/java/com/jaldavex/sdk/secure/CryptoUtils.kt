package com.jaldavex.sdk.secure

import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import timber.log.Timber

object CryptoUtils {

    fun randomBytes(length: Int): ByteArray {
        val entropy = ByteArray(length)
        // A new SecureRandom is created on each call.
        SecureRandom().nextBytes(entropy)
        return entropy
    }

    /**
     * Transforms the specified bytes to a string.
     *
     * @param bytes the bytes to decode to String.
     * @return the string if the decoding went well, null otherwise.
     */
    fun bytesToString(bytes: ByteArray): String? {
        return try {
            // With a Charset argument, invalid UTF-8 sequences are replaced with U+FFFD rather
            // than raising.
            String(bytes, StandardCharsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
            Timber.e(e)
            null
        }
    }
}
