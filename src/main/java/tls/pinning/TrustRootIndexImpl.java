/*
 * Indexes CA certificates by subject name, so a certificate's issuer name selects the candidates.
 * The first candidate whose public key verifies the certificate's signature is returned, or null
 * when none does. Equality and hash code depend only on the index map.
 */
package tls.pinning;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/** Maps from subject to certificates for quick lookup. */
public final class TrustRootIndexImpl implements TrustRootIndex {
    public final LinkedHashMap certificatesByPrincipal;

    /**
     * Certificates with the same subject share one insertion-ordered set, and duplicates collapse
     * by certificate equality.
     */
    public TrustRootIndexImpl(X509Certificate... caCerts) {
        this.certificatesByPrincipal = new LinkedHashMap();
        X509Certificate[] certificates = caCerts;
        int count = caCerts.length;

        for (int index = 0; index < count; ++index) {
            X509Certificate caCert = certificates[index];
            X500Principal subject = caCert.getSubjectX500Principal();
            Set<X509Certificate> subjectCerts = (Set) this.certificatesByPrincipal.get(subject);
            if (subjectCerts == null) {
                subjectCerts = new LinkedHashSet(1);
                this.certificatesByPrincipal.put(subject, subjectCerts);
            }

            subjectCerts.add(caCert);
        }

    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        X500Principal issuer = cert.getIssuerX500Principal();
        Set<X509Certificate> subjectCerts = (Set) this.certificatesByPrincipal.get(issuer);
        if (subjectCerts == null) {
            return null;
        } else {
            // Candidates are tried in insertion order, so when several keys verify the
            // certificate, the one added first is returned. Any exception from verify moves on to
            // the next candidate.
            for (X509Certificate caCert : subjectCerts) {
                PublicKey publicKey = caCert.getPublicKey();
                try {
                    cert.verify(publicKey);
                    return caCert;
                } catch (Exception e) {
                    // Not signed by this certificate; try the next one.
                }
            }

            return null;
        }
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            return other instanceof TrustRootIndexImpl && ((TrustRootIndexImpl) other).certificatesByPrincipal.equals(this.certificatesByPrincipal);
        }
    }

    public int hashCode() {
        return this.certificatesByPrincipal.hashCode();
    }
}
