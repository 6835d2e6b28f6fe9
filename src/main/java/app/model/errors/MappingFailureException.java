package app.model.errors;

import java.lang.annotation.Annotation;

import e5.k_2;

import x4.j_2;

/**
 * Base for the mapping errors here. Only the int overload reads u5.h_2.a, and its int argument is
 * otherwise ignored.
 */
public class MappingFailureException extends k_2 {
    public MappingFailureException(j_2 jp, String str) {
        super(jp, str);
    }

    public MappingFailureException(j_2 jp, String str, x4.h_2 jsonLocation) {
        super(jp, str, jsonLocation);
    }

    public MappingFailureException(j_2 jp, String str, int unused) {
        super(jp, str);
        // Reading the static field forces the holder class to be initialised
        Annotation[] annotations = u5.h_2.a;
    }
}
