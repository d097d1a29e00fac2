/*
 * Combines two X509 trust managers so that a certificate chain is accepted when either one accepts
 * it. Each check asks the override manager first. Only when it throws a CertificateException is
 * the system manager consulted, and that manager's exception reaches the caller. Accepted issuers
 * are both managers' lists joined together.
 */
package com.jaldavex.androidusermodule.core.secure

import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 *
 * Checks the chain with the override trust manager first and falls back to the system trust manager
 * when it is rejected
 *
 */
class JaldavexX509TrustManager(
    private val systemTrustManager: X509TrustManager,
    private val jaldavexOverrideX509TrustManager: X509TrustManager
) : X509TrustManager {
    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        try {
            jaldavexOverrideX509TrustManager.checkServerTrusted(chain, authType)
        } catch (e: CertificateException) {
            systemTrustManager.checkServerTrusted(chain, authType)
        }
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        try {
            jaldavexOverrideX509TrustManager.checkServerTrusted(chain, authType)
        } catch (e: CertificateException) {
            systemTrustManager.checkServerTrusted(chain, authType)
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        val collection = ArrayList<X509Certificate>();
        // Override issuers come first and are followed by the system ones, with duplicates kept.
        collection.addAll(jaldavexOverrideX509TrustManager.acceptedIssuers)
        collection.addAll(systemTrustManager.acceptedIssuers)
        return collection.toTypedArray()
    }

}
