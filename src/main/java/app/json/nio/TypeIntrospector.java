package app.json.nio;

import e5.PropertyName;

import java.util.logging.Logger;

import m5.Annotated;
import m5.AnnotatedParameter;

import u5.ClassUtil;

/**
 * Access to JDK7 types (java.beans annotations, java.nio.file.Path).
 * The implementation is created reflectively; {@link #jdk7Support} is
 * {@code null} if it could not be loaded.
 */
public abstract class TypeIntrospector {
    /**
     * Stays null when the JDK7 implementation could not be created, so every caller must check for
     * null before use.
     */
    public static final TypeIntrospector jdk7Support;

    static {
        // Built in a local first so the final static field is assigned exactly once, on both the
        // success and the failure path.
        TypeIntrospector i = null;
        {
            try {
                    // Catches Throwable rather than Exception, so linkage errors from absent
                    // java.beans or java.nio.file classes are logged instead of failing the
                    // initialization of this class.
                    i = ClassUtil.createInstance(Jdk7Introspector.class, false);
            } catch (Throwable t) {
                Logger.getLogger(TypeIntrospector.class.getName()).warning("Unable to load JDK7 types (annotations, java.nio.file.Path): no Java7 support added");
            }
        }
        // Null here means the warning above was logged and no JDK7 support is available.
        jdk7Support = i;
    }

    /*
     /**********************************************************
     /* Annotations
     /**********************************************************
     */
    /**
     * Method for finding the implicit name of a constructor or factory method
     * parameter from the annotations of its owner.
     *
     * @param p Original parameter definition
     * @return Name in the form of {@link PropertyName}, if any;
     * {@code null} if no name annotations found.
     */
    public abstract PropertyName findImplicitPropertyName(AnnotatedParameter p);

    /**
     * Method for checking whether given member has annotations for creator
     * methods (constructors).
     *
     * @param member Member to check
     * @return {@code Boolean.TRUE} if member has at least one annotation used
     * to mark creator member; {@code null} if we cannot tell whether it does.
     */
    public abstract Boolean hasCreatorAnnotation(Annotated member);

    /**
     * Method for checking whether member should be considered transient.
     *
     * @param member Member to check
     * @return Value of the transient marker if present; {@code null} if no
     * information is available.
     */
    public abstract Boolean isTransient(Annotated member);

    /*
     /**********************************************************
     /* Factory methods for serializers, deserializers
     /**********************************************************
     */
    /**
     * Method for locating deserializer implementation suitable for
     * handling values of specified type, if such implementation is
     * available.
     *
     * @param rawType Raw type which Deserializer is needed for
     * @return Deserializer implementation for given type if available;
     * {@code null} if not
     */
    public abstract PathDeserializer findDeserializer(Class<?> rawType);

    /**
     * Method for locating serializer implementation suitable for
     * serializing values of specified type, if such implementation is
     * available.
     *
     * @param rawType Raw type which serializer is needed for
     * @return Serializer implementation for given type if available;
     * {@code null} if not
     */
    public abstract PathSerializer findSerializer(Class<?> rawType);
}
