/*
 * Builds a MappingFailureException from the message and the h field of the given g_2 object, with
 * 0 as the third argument.
 */
package app.model.errors;

import e5.g_2;

public final class InvalidPropertyException extends MappingFailureException {
    public static final int serialVersionUID = 0;

    public InvalidPropertyException(g_2 deserializationContext, String str) {
        super(deserializationContext.h, str, 0);
    }
}
