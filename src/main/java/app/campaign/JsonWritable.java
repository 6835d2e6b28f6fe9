/*
 * Contract for objects that write themselves to a StringWriter, possibly throwing IOException.
 */
package app.campaign;

import java.io.IOException;
import java.io.StringWriter;

public interface JsonWritable {

    void writeTo(StringWriter writer)
            throws IOException;
}
