/*
 * Closeable, flushable writer contract whose value methods each return a JsonWriter so calls can
 * chain; writeByteString takes an h1_2.
 */
package app.campaign;

import java.io.Closeable;
import java.io.Flushable;

import app.campaign.h1_2;

public interface JsonWriter
        extends Closeable, Flushable
{
    public abstract JsonWriter writeInt(int value);
    public abstract JsonWriter writeName(String name);
    public abstract JsonWriter writeLong(long value);
    public abstract JsonWriter writeByteString(h1_2 bytes);
    public abstract JsonWriter writeByte(int value);
}
