package com.jaldavex.sdk.secure

import android.util.Base64
import app.preferences.PreferenceKey
import com.jaldavex.core.storage.datastore.DataStoreSession
import com.jaldavex.sdk.secure.CryptoUtils.randomBytes
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import timber.log.Timber

/**
 * Encrypts and decrypts strings with an AES key.
 * The AES key is stored in the data store, encrypted with the RSA key of the keystore.
 */
class SecureStorageCipher internal constructor(
    private val dataSource: DataStoreSession,
    private val rsaCipher: RsaCipher,
    private val keystoreAccessor: KeystoreAccessor,
    private val fallback: (suspend () -> Unit)? // fallback that is fired before retry.
) {

    /**
     * Decrypts the specified encryptedInput.
     *
     * @param encryptedInput encrypted input String encoded in Base64
     * @return Decrypted String.
     */
    suspend fun decrypt(encryptedInput: String): String? {
        // Whatever the encryption mode, the Base64 text is decoded first, so both decryption
        // attempts see the same bytes.
        val encryptedBytes = Base64.decode(encryptedInput, Base64.DEFAULT)
        // CBC is tried first. If it throws for any reason, including input of 16 bytes or fewer,
        // the whole buffer is decrypted as ECB instead.
        val decrypt = try {
            decryptCbc(encryptedBytes)
        } catch (e: Exception) {
            decryptEcb(encryptedBytes)
        }
        // An empty result is a valid decryption of an empty string and is returned as is.
        return CryptoUtils.bytesToString(decrypt)
    }

    /**
     * Encrypts the given input with the current AES key.
     *
     * @param input Input String which will be encrypted.
     * @return result String encoded Base64 is encrypted by the AES method.
     */
    suspend fun encrypt(input: String): String {
        // UTF-8 bytes, matching the charset that bytesToString decodes with.
        val inputBytes = input.encodeToByteArray()
        val iv = randomBytes(IV_LENGTH)
        // For example, "hello" is 5 bytes and pads to 16, so the stored form is 32 bytes and 44
        // Base64 characters plus a line break.
        return Base64.encodeToString(encryptCbc(inputBytes, iv), Base64.DEFAULT)
    }

    /**
     * Encrypts the bytes passed in as parameter.
     *
     * @param input the bytes to encrypt
     * @param iv the initialization vector to use
     * @return the IV followed by the encrypted bytes
     */
    internal suspend fun encryptCbc(input: ByteArray, iv: ByteArray): ByteArray {
        val c = Cipher.getInstance(ALGORITHM_AES)
        c.init(
            Cipher.ENCRYPT_MODE,
            loadAesKey(true),
            IvParameterSpec(iv)
        )
        // The result is laid out as IV (16 bytes) followed by the ciphertext. decryptCbc and
        // buildIv read it back in that order.
        val encodedBytes = c.doFinal(input)
        val rawData = ByteArray(encodedBytes.size + IV_LENGTH)
        System.arraycopy(c.iv, 0, rawData, 0, IV_LENGTH)
        System.arraycopy(encodedBytes, 0, rawData, IV_LENGTH, encodedBytes.size)
        return rawData
    }

    private suspend fun decryptCbc(input: ByteArray): ByteArray {
        val c = Cipher.getInstance(ALGORITHM_AES)
        val textLength = input.size - IV_LENGTH
        // The input must be longer than the IV to hold any ciphertext.
        if (textLength > 0) {
            val encryptedText = ByteArray(textLength)
            System.arraycopy(input, IV_LENGTH, encryptedText, 0, encryptedText.size)
            val key = loadAesKey(true)
            c.init(Cipher.DECRYPT_MODE, key, buildIv(input))
            return c.doFinal(encryptedText)
        }
        throw IllegalStateException("Encrypted input is incorrect")
    }

    private suspend fun decryptEcb(input: ByteArray): ByteArray {
        val c = Cipher.getInstance(ALGORITHM_AES2)
        val key = loadAesKey(true)
        c.init(Cipher.DECRYPT_MODE, key)
        return c.doFinal(input)
    }

    /**
     * Loads the AES key. Generates it when the AES key is not created.
     *
     * @throws Throwable if something wrong happen when decrypting the key.
     */
    private suspend fun loadAesKey(needToRetryOnFail: Boolean): Key {
        // An empty stored value is treated as no key.
        var encryptedKey = dataSource.replace(aesKeyEntry, "")
        if (encryptedKey.isEmpty()) {
            // generate
            val key = Base64.encodeToString(
                randomBytes(AES_KEY_LENGTH).let { encryptWithPublicKey(it) },
                Base64.DEFAULT
            )
            dataSource.put(aesKeyEntry, key)
            encryptedKey = key
        }
        val encryptedKeyAsBytes = Base64.decode(encryptedKey, Base64.DEFAULT)
        // The retry path calls itself with false, so it recurses at most once.
        return if (!needToRetryOnFail) encryptedKeyAsBytes.let { decryptWithPrivateKey(it) }
            .let { SecretKeySpec(it, ALGORITHM_KEY) }
        else try {
            encryptedKeyAsBytes.let { decryptWithPrivateKey(it) }
                .let { SecretKeySpec(it, ALGORITHM_KEY) }
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Cannot decrypt encryptedKey, removing the stored value for retry")
            // The stored key entry is reset and fallback is awaited before the single reload. A
            // second failure is logged and rethrown.
            dataSource.reset(aesKeyEntry)
            fallback?.invoke()
            try {
                loadAesKey(false)
            } catch (throwable2: Throwable) {
                Timber.e(throwable2, "Retry mechanism on encryption doesn't work")
                throw throwable2
            }
        }
    }

    /**
     * Builds the IV.
     *
     * @return the iv
     */
    private fun buildIv(input: ByteArray): IvParameterSpec {
        val iv = ByteArray(IV_LENGTH)
        System.arraycopy(input, 0, iv, 0, iv.size)
        return IvParameterSpec(iv)
    }

    fun decryptWithPrivateKey(secret: ByteArray): ByteArray {
        return keystoreAccessor.privateKey!!.let { rsaCipher.decrypt(secret, it) }
    }

    fun encryptWithPublicKey(secret: ByteArray): ByteArray {
        return keystoreAccessor.publicKey2!!.let { rsaCipher.encrypt(secret, it) }
    }

    companion object {
        private const val ALGORITHM_AES = "AES/CBC/PKCS5Padding"
        private const val ALGORITHM_AES2 = "AES/ECB/PKCS7Padding"
        private const val ALGORITHM_KEY = "AES"
        /**
         * This matches the AES block size and the IV prefix length.
         */
        private const val IV_LENGTH = 16
        /**
         * This gives a 128-bit AES key.
         */
        private const val AES_KEY_LENGTH = 16

        private val aesKeyEntry = object : PreferenceKey.CustomPreferenceKey {
            override val keyName: String = "aes_key"
        }
    }
}
