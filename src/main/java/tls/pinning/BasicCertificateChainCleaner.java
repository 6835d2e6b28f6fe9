/*
 * Rebuilds a peer's certificate chain from the leaf upward. Each step appends either a trusted
 * certificate from the index that signed the last entry, or the first remaining presented
 * certificate that signed it. The result is returned when a self-signed trusted certificate is
 * reached, or when no further signer exists after some trusted certificate was found. Otherwise
 * SSLPeerUnverifiedException is thrown.
 */
package tls.pinning;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/** A certificate chain cleaner that looks up trusted certificates in a {@link TrustRootIndex}. */
public final class BasicCertificateChainCleaner extends CertificateChainCleaner {
    public final TrustRootIndex trustRootIndex;

    public BasicCertificateChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    @Override
    public List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        Deque<Certificate> deque = new ArrayDeque<>(chain);
        List<Certificate> result = new ArrayList<>();
        // The first presented certificate is always kept as the leaf; an empty chain makes
        // removeFirst throw NoSuchElementException.
        result.add(deque.removeFirst());
        boolean foundTrustedCertificate = false;

        int i = 0;

        // At most nine links are added, so a chain that needs more ends in the too-long exception.
        while (i < 9) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
            X509Certificate trustedCert = this.trustRootIndex.findByIssuerAndSignature(toVerify);
            if (trustedCert != null) {
                // The trusted certificate is not added when it is the leaf itself, so a trusted
                // self-signed leaf appears only once.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }

                // A self-signed trusted certificate ends the chain.
                if (this.verifySignature(trustedCert, trustedCert)) {
                    return result;
                }

                foundTrustedCertificate = true;
            } else {
                Iterator iterator = deque.iterator();

                X509Certificate signingCert;
                boolean signatureIsValid;
                do {
                    if (!iterator.hasNext()) {
                        if (foundTrustedCertificate) {
                            return result;
                        }

                        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                    }

                    signingCert = (X509Certificate) iterator.next();
                    signatureIsValid = this.verifySignature(toVerify, signingCert);
                } while (!signatureIsValid);

                // Removing the used signer stops the same presented certificate from being
                // appended twice.
                iterator.remove();
                result.add(signingCert);
            }
            ++i;
        }

        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    private boolean verifySignature(X509Certificate toVerify, X509Certificate signingCert) {
        // A cheap name comparison runs before the cryptographic check, and any
        // GeneralSecurityException from verify counts as not signed.
        if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
            return false;
        } else {
            try {
                toVerify.verify(signingCert.getPublicKey());
                return true;
            } catch (GeneralSecurityException e) {
                return false;
            }
        }
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            return other instanceof BasicCertificateChainCleaner && ((BasicCertificateChainCleaner) other).trustRootIndex.equals(this.trustRootIndex);
        }
    }

    public int hashCode() {
        return this.trustRootIndex.hashCode();
    }
}
