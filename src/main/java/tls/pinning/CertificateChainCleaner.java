package tls.pinning;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Reduces a peer's certificate chain to the certificates that lead to a trusted one.
 */
public abstract class CertificateChainCleaner {

    /**
     * Implementations report a chain they cannot reduce by throwing SSLPeerUnverifiedException.
     */
    public abstract List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException;
}
