package com.jaldavex.sdk.secure

import java.security.PrivateKey
import java.security.PublicKey
import javax.crypto.Cipher

/**
 * RSA encryption of small secrets (the AES key of [SecureStorageCipher]) with the keystore's key pair.
 */
class RsaCipher {

    fun encrypt(secret: ByteArray, key: PublicKey): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return cipher.doFinal(secret)
    }

    fun decrypt(secret: ByteArray, key: PrivateKey): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key)
        return cipher.doFinal(secret)
    }

    private companion object {
        const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"
    }
}
