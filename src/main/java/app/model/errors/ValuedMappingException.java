/*
 * A MappingFailureException that also holds an arbitrary object in its public final value field.
 */
package app.model.errors;

import x4.j_2;

public final class ValuedMappingException extends MappingFailureException {
    public final Object value;

    public ValuedMappingException(j_2 jp, String str, Object obj) {
        super(jp, str);
        this.value = obj;
    }
}
