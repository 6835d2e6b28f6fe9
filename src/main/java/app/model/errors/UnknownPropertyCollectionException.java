/*
 * Concrete KnownPropertiesException that accepts any Collection of known properties and passes all
 * four constructor arguments unchanged to its parent.
 */
package app.model.errors;

import java.util.Collection;

import x4.j_2;

public final class UnknownPropertyCollectionException extends KnownPropertiesException {
    public static final int serialVersionUID = 0;

    public UnknownPropertyCollectionException(j_2 jsonParser, String str, x4.h_2 jsonLocation, Collection collection) {
        super(jsonParser, str, jsonLocation, collection);
    }
}
