package app.security;

import java.security.cert.X509Certificate;

/**
 * Processes or transforms X509 certificates.
 */
public interface CertificateProcessor {

    /**
     * Processes a given X509 certificate.
     *
     * @param certificate a given certificate
     * @return processed or modified certificate instance
     */
    X509Certificate processCertificate(final X509Certificate certificate);
}
