package app.security

import app.tls.CertificateCleanerFactory
import java.security.cert.Certificate
import javax.net.ssl.X509TrustManager

/**
 * Cleans certificate chains.
 */
abstract class CertificateCleaner {
    abstract fun cleanChain(
        chain: List<Certificate>,
        hostname: String
    ): List<Certificate>

    companion object {
        /**
         * Gets the cleaner that the platform builds for the given trust manager.
         */
        fun create(trustManager: X509TrustManager): CertificateCleaner {
            // The concrete cleaner is chosen by the platform found at runtime, not by this class.
            return CertificateCleanerFactory.platform().buildCleaner(trustManager)
        }
    }
}
