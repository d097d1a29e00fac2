package app.security

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

/**
 * A [CertificateProcessor] that verifies a certificate was signed by one of the provided
 * CA certificates. If the certificate passed in was signed, the signing CA certificate is returned.
 */
class CaCertificateStore(vararg caCerts: X509Certificate) : CertificateProcessor {
    /** Maps the subjects to their corresponding certificates.  */
    private val issuersByPrincipal: MutableMap<X500Principal, MutableSet<X509Certificate>>

    override fun equals(other: Any?): Boolean {
        // Map equality ignores order, so stores built from the same CAs are equal.
        return other === this ||
                other is CaCertificateStore && other.issuersByPrincipal == issuersByPrincipal
    }

    override fun hashCode(): Int {
        return issuersByPrincipal.hashCode()
    }

    override fun processCertificate(cert: X509Certificate): X509Certificate? {
        // Candidates are the CAs whose subject equals this certificate's issuer. The first whose
        // key verifies the signature is returned, and null is returned if none matches.
        return issuersByPrincipal[cert.issuerX500Principal]?.firstOrNull {
            try {
                cert.verify(it.publicKey)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Creates a new store with the provided CA certificates, grouped by their subject.
     *
     * @param caCerts The CA certificate(s).
     */
    init {
        // Insertion order is kept, so CAs sharing a subject are tried in the order passed. The set
        // drops equal duplicates.
        issuersByPrincipal = LinkedHashMap()
        for (cert in caCerts) {
            val subjectDN = cert.subjectX500Principal
            var subjectsSet = issuersByPrincipal[subjectDN]

            if (subjectsSet == null) {
                subjectsSet = LinkedHashSet()
                issuersByPrincipal[subjectDN] = subjectsSet
            }

            subjectsSet.add(cert)
        }
    }
}
