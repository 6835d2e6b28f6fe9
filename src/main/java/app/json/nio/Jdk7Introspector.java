/*
 * Answers property questions from java.beans annotations and supplies handlers for Path values.
 * Parameter names and creator detection both come from @ConstructorProperties, and transience
 * comes from @Transient. Each lookup for a Path type builds a fresh PathDeserializer or
 * PathSerializer.
 */
package app.json.nio;

import e5.PropertyName;

import java.beans.ConstructorProperties;
import java.beans.Transient;
import java.nio.file.Path;

import m5.Annotated;
import m5.AnnotatedParameter;
import m5.AnnotatedWithParams;

/**
 * Implementation backed by java.beans annotations and {@link java.nio.file.Path}.
 */
public class Jdk7Introspector extends TypeIntrospector
{
    @Override
    public final PropertyName findImplicitPropertyName(AnnotatedParameter p) {
        AnnotatedWithParams ac = p.getOwner();
        if (ac != null) {
            ConstructorProperties props = ac.getAnnotation(ConstructorProperties.class);
            if (props != null) {
                String[] names = props.value();
                // Takes the name at the parameter's index in the owner's @ConstructorProperties
                // list. For example, with names {"x","y"}, index 1 gives "y", while index 2, an
                // unannotated owner or a null owner gives null.
                int ix = p.getIndex();
                if (ix < names.length) {
                    return PropertyName.construct(names[ix]);
                }
            }
        }
        return null;
    }

    @Override
    public final Boolean hasCreatorAnnotation(Annotated am)
    {
        ConstructorProperties props = am.getAnnotation(ConstructorProperties.class);
        // Returns TRUE only when the annotation is present; if it is absent the result is null,
        // not FALSE.
        return (props == null) ? null : Boolean.TRUE;
    }

    @Override
    public final Boolean isTransient(Annotated member) {
        Transient t = member.getAnnotation(Transient.class);
        return (t == null) ? null : t.value();
    }

    @Override
    public final PathDeserializer findDeserializer(Class<?> rawType) {
        // Matches the exact class only, so a Path subtype gets no deserializer here;
        // findSerializer, by contrast, accepts any type assignable to Path.
        if (rawType == Path.class) {
            return new PathDeserializer();
        }
        return null;
    }

    @Override
    public final PathSerializer findSerializer(Class<?> rawType) {
        if (Path.class.isAssignableFrom(rawType)) {
            return new PathSerializer();
        }
        return null;
    }
}
