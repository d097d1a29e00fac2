package com.jaldavex.androidusermodule.core.secure

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs a text with a secret key (HMAC) and gives the signature as lowercase hex, as the streaming
 * providers send it in their auth tokens.
 */
object HmacHelper {

    enum class HmacAlgorithm(val algorithm: String) {
        HMAC_SHA256("HmacSHA256"),
    }

    @JvmStatic
    fun hmacDigest(input: String, key: String, algorithm: HmacAlgorithm): String {
        val mac = Mac.getInstance(algorithm.algorithm)
        mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), algorithm.algorithm))
        return mac.doFinal(input.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }
}
