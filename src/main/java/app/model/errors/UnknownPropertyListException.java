/*
 * Concrete KnownPropertiesException whose constructor accepts only an ArrayList and passes all
 * four arguments unchanged to its parent.
 */
package app.model.errors;

import java.util.ArrayList;

import x4.j_2;

public final class UnknownPropertyListException extends KnownPropertiesException {
    public static final int serialVersionUID = 0;

    public UnknownPropertyListException(j_2 jp, String str, x4.h_2 jsonLocation, ArrayList arrayList) {
        super(jp, str, jsonLocation, arrayList);
    }
}
