/*
 * Gson factory that hands the same delegate adapter to every requested type assignable to
 * baseType, and on reading rejects values that are not instances of the requested raw type. Other
 * types get null, so Gson tries its later factories.
 */
package json.adapters;

import java.io.IOException;

import formatting.ClassNameFormatter;

import gson.Gson;
import gson.JsonParseException;
import gson.TypeAdapter;
import gson.TypeAdapterFactory;

import reflection.TypeToken;

import jsonstream.JsonReader;
import jsonstream.JsonWriter;

/**
 * 类型校验适配器
 */
public final class TypeCheckingAdapterFactory implements TypeAdapterFactory {
    public final Class baseType;
    public final TypeAdapter delegate;

    public TypeCheckingAdapterFactory(Class baseType, TypeAdapter delegate) {
        this.baseType = baseType;
        this.delegate = delegate;
    }

    @Override
    public final <T2> TypeAdapter<T2> create(Gson gson, TypeToken<T2> typeToken) {
        // Captured for the anonymous adapter, so each created adapter checks against the type it
        // was requested for, not against baseType.
        final Class<? super T2> rawType = typeToken.rawType;
        return this.baseType.isAssignableFrom(rawType) ? (TypeAdapter<T2>) new TypeAdapter<Object>() {

            @Override
            public void write(JsonWriter out, Object value) throws IOException {
                // Writing applies no type check and passes the value straight to the delegate.
                delegate.write(out, value);
            }

            @Override
            public Object read(JsonReader in) throws IOException {
                Object value = delegate.read(in);
                // Null passes through. With baseType Shape and a Circle requested, a delegate that
                // reads a Square makes this throw "Expected a Circle but was Square", using the
                // full class names.
                if (value != null && !rawType.isInstance(value)) {
                    throw new JsonParseException("Expected a " + rawType.getName() + " but was " + value.getClass().getName());
                } else {
                    return value;
                }
            }

        } : null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Factory[typeHierarchy=");
        ClassNameFormatter.appendName(baseType, sb, ",adapter=");
        return sb.append(delegate).append("]").toString();
    }
}
