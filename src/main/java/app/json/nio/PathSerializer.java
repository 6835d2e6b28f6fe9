/*
 * Writes a Path as the string form of its URI, either plainly or wrapped in type prefix and suffix
 * from a TypeSerializer.
 */
package app.json.nio;

import e5.SerializerProvider;

import java.io.IOException;
import java.nio.file.Path;

import n5.TypeSerializer;

import s5.StdScalarSerializer;

import c5.WritableTypeId;

import x4.JsonGenerator;
import x4.JsonToken;

public final class PathSerializer
        extends StdScalarSerializer {

    public PathSerializer() {
        super(Path.class);
    }

    @Override
    public final void f(JsonGenerator jgen, SerializerProvider provider, Object value)
            throws IOException {
        // toUri yields an absolute URI, so a relative path is written resolved against the working
        // directory.
        jgen.writeString(((Path) value).toUri().toString());
    }

    @Override
    public final void serializeWithType(Object value,
            JsonGenerator gen, SerializerProvider provider, TypeSerializer typeSer)
            throws IOException {
        Path path = (Path) value;
        WritableTypeId typeId = typeSer.d(JsonToken.VALUE_STRING, path);
        // The type id is recorded for Path.class rather than for the runtime implementation class
        // of the path.
        typeId.forValueType = Path.class;
        WritableTypeId typeIdDef = typeSer.writeTypePrefix(gen, typeId);
        gen.writeString(path.toUri().toString());
        typeSer.writeTypeSuffix(gen, typeIdDef);
    }
}
