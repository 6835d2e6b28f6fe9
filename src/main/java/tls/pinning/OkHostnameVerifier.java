package tls.pinning;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

/**
 * Checks that a host name matches the subject alternative names of the peer's certificate.
 *
 * <p>IP addresses are compared with the iPAddress entries, other host names with the dNSName
 * entries, where a leading "*." wildcard matches exactly one label.
 */
public final class OkHostnameVerifier implements HostnameVerifier {
    /**
     * Holds no state, so one shared instance serves all callers.
     */
    public static final OkHostnameVerifier DEFAULT = new OkHostnameVerifier();

    /** Returns true if {@code certificate} matches {@code hostname}. */
    public static boolean matchesHostname(String hostname, X509Certificate certificate) {
        // IP literals are checked only against iPAddress entries. They are compared as strings, so
        // differently written forms of one address do not match.
        if (android.util.Patterns.IP_ADDRESS.matcher(hostname).matches()) { // IP address
            List<String> altNames = getSubjectAltNamesOfType(certificate, 7); // 7 == iPAddress
            for (String altName : altNames) {
                if (hostname.equalsIgnoreCase(altName)) {
                    return true;
                }
            }
            return false;
        }

        // The host name must match one of the dNSName entries, ignoring case.
        // '*' wildcards are only supported as the left-most label.
        String lowerCasedHostName = hostname.toLowerCase(Locale.US);
        // A certificate without dNSName entries matches no host name.
        List<String> altNamesToCheck = getSubjectAltNamesOfType(certificate, 2);  // 2==dNSName
        for (String altName : altNamesToCheck) {
            if (matchesDnsPattern(lowerCasedHostName, altName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return true if <code>hostName</code> matches <code>pattern</code>
     */
    private static boolean matchesDnsPattern(String hostName, String pattern) {
        // Empty names, a leading dot, or a trailing double dot never match.
        boolean hostNameBasicChecksPassed = hostName != null && hostName.length() != 0
                && !hostName.startsWith(".") && !hostName.endsWith("..");
        boolean patternBasicChecksPassed = pattern != null && pattern.length() != 0
                && !pattern.startsWith(".") && !pattern.endsWith("..");

        if (!hostNameBasicChecksPassed || !patternBasicChecksPassed) {
            return false;
        }

        // Add trailing period if missing.
        if (!hostName.endsWith(".")) {
            // "example.com" and "example.com." now compare equal.
            hostName += '.';
        }
        if (!pattern.endsWith(".")) {
            pattern += '.';
        }

        // The host name was already lowercased by the caller; only the pattern needs it here.
        pattern = pattern.toLowerCase(Locale.US);
        // hostName and pattern are now in lower case
        if (!pattern.contains("*")) {
            // Not a wildcard pattern, so do a regular string comparison
            return hostName.equals(pattern);
        } else if (pattern.startsWith("*.") && pattern.indexOf('*', 1) == -1
                && hostName.length() >= pattern.length() && !"*.".equals(pattern)) {
            // Wildcard pattern
            String suffix = pattern.substring(1);

            // The suffix keeps its leading dot: "*.example.com." gives ".example.com.".
            if (!hostName.endsWith(suffix)) {
                return false;
            }

            // Take into account the wildcard matches at least one character rule.
            // But, the hostname should not contain a dot in the matched part of the hostname.
            int suffixStartIndexInHostName = hostName.length() - suffix.length();

            // The wildcard may cover only one label. "a.example.com." matches "*.example.com." but
            // "b.a.example.com." does not, because a dot precedes index 3.
            return suffixStartIndexInHostName <= 0
                    || hostName.lastIndexOf('.', suffixStartIndexInHostName - 1) == -1;
        } else {
            // Also reached for "*" anywhere except a whole left-most label, for a bare "*.", and
            // for hosts shorter than the pattern.
            return false;
        }
    }

    /**
     * Returns the subject alternative names of the given type.
     */
    public static List<String> getSubjectAltNamesOfType(X509Certificate x509Certificate, int type) {
        List<String> result = new ArrayList<>();
        // getSubjectAlternativeNames() may return null.
        Collection<List<?>> subjectAlternativeNames;
        try {
            subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
        } catch (CertificateParsingException e) {
            // Unparseable alternative names make the certificate match nothing.
            return Collections.emptyList();
        }
        if (subjectAlternativeNames == null) {
            return Collections.emptyList();
        }
        // Each entry holds its type and, for these types, the name as a string.
        for (List<?> subjectAltName : subjectAlternativeNames) {
            // Malformed entries are skipped rather than failing the whole lookup.
            if (subjectAltName == null || subjectAltName.size() < 2) {
                continue;
            }
            Integer altNameType = (Integer) subjectAltName.get(0);
            if (altNameType == null || altNameType.intValue() != type) {
                continue;
            }
            String alternativeName = (String) subjectAltName.get(1);
            if (alternativeName != null) {
                result.add(alternativeName);
            }
        }
        return result;
    }

    /**
     * IP addresses come first, then DNS names.
     */
    public static ArrayList<String> getSubjectAltNames(X509Certificate certificate) {
        List<String> ipAddresses = getSubjectAltNamesOfType(certificate, 7);
        List<String> dnsNames = getSubjectAltNamesOfType(certificate, 2);
        ArrayList names = new ArrayList(ipAddresses.size() + dnsNames.size());
        names.addAll(ipAddresses);
        names.addAll(dnsNames);
        return names;
    }

    @Override public boolean verify(String host, SSLSession session) {
        try {
            Certificate[] certificates = session.getPeerCertificates();
            // Only the leaf is checked. SSLPeerUnverifiedException is an SSLException, so an
            // unverified session yields false.
            return OkHostnameVerifier.matchesHostname(host, (X509Certificate) certificates[0]);
        } catch (SSLException e) {
            return false;
        }
    }
}
