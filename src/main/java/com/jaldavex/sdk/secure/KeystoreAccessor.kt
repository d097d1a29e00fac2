package com.jaldavex.sdk.secure

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey

/**
 * The RSA key pair of the Android keystore that protects the secure storage's AES key.
 * The pair is generated on first use and then kept by the keystore under [alias].
 */
class KeystoreAccessor(private val alias: String = DEFAULT_ALIAS) {

    val privateKey: PrivateKey?
        get() = keyStore().getKey(alias, null) as? PrivateKey ?: throw KeystoreException()

    val publicKey2: PublicKey?
        get() = keyStore().getCertificate(alias)?.publicKey

    private fun keyStore(): KeyStore {
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
        if (!keyStore.containsAlias(alias)) generateKeyPair()
        return keyStore
    }

    private fun generateKeyPair() {
        val spec = KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
            .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
            .build()
        KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEYSTORE).run {
            initialize(spec)
            generateKeyPair()
        }
    }

    private companion object {
        const val ANDROID_KEYSTORE = "AndroidKeyStore"
        const val DEFAULT_ALIAS = "secure_storage_key"
    }
}
