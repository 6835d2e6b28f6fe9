/*
 * Declares a final exception type over k_2 with four constructors, each passing a context object
 * and a message to the parent. The int argument in two of them is ignored.
 */
package app.model.errors;

import e5.k_2;

import x4.g_2;
import x4.j_2;

public final class BasicMappingException extends k_2 {
    public BasicMappingException(j_2 jp, String str) {
        super(jp, str);
    }

    public BasicMappingException(g_2 g, String str) {
        super(g, str);
    }

    public BasicMappingException(j_2 jp, String str, int unused) {
        super(jp, str);
    }

    public BasicMappingException(g_2 g, String str, int unused) {
        super(g, str);
    }
}
