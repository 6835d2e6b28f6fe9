package tls.pinning;

import java.security.cert.X509Certificate;

/** Finds the trusted CA certificate that issued and signed a certificate, or null when none did. */
public interface TrustRootIndex {
    X509Certificate findByIssuerAndSignature(X509Certificate cert);
}
