/*
 * Keeps a collection of known property names alongside a MappingFailureException and renders them
 * lazily as a message suffix through b(). The text is cached in msgSuffix. That field is
 * transient, so after serialization it starts as null and is rebuilt on the next call.
 */
package app.model.errors;

import java.util.Collection;
import java.util.Iterator;

import x4.j_2;

public abstract class KnownPropertiesException extends MappingFailureException {
    public final Collection<Object> knownProperties;
    public transient String msgSuffix;

    public KnownPropertiesException(j_2 jp, String str, x4.h_2 jsonLocation, Collection collection) {
        super(jp, str, jsonLocation);
        this.knownProperties = collection;
    }

    @Override
    public final String b() {
        String str = this.msgSuffix;
        // A null collection leaves the suffix null, and b() then returns null.
        if (str == null && this.knownProperties != null) {
            // One name gives ` (one known property: "x"])`. Three names give ` (3 known
            // properties: "a", "b", "c"])`. An empty collection gives ` (0 known properties: ])`.
            StringBuilder sb = new StringBuilder(100);
            int size = this.knownProperties.size();
            String str2 = " known properties: ";
            if (size == 1) {
                sb.append(" (one known property: \"");
                sb.append(this.knownProperties.iterator().next());
                sb.append('\"');
            } else {
                sb.append(" (");
                sb.append(size);
                sb.append(str2);
                Iterator it = this.knownProperties.iterator();
                while (it.hasNext()) {
                    sb.append('\"');
                    sb.append(String.valueOf(it.next()));
                    sb.append('\"');
                    // Once the text passes 1000 characters, the loop appends a truncation mark and
                    // stops, which keeps messages bounded for large collections.
                    if (sb.length() > 1000) {
                        sb.append(" [truncated]");
                        break;
                    } else if (it.hasNext()) {
                        sb.append(", ");
                    }
                }
            }
            sb.append("])");
            this.msgSuffix = sb.toString();
            str = this.msgSuffix;
        }
        return str;
    }
}
