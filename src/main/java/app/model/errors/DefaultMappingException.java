/*
 * A final MappingFailureException whose one constructor picks the parent's three-argument form and
 * passes 0.
 */
package app.model.errors;

import x4.j_2;

public final class DefaultMappingException extends MappingFailureException {
    public DefaultMappingException(j_2 jp, String str) {
        super(jp, str, 0);
    }
}
