/*
 * Buffers writes in memory and passes them on to an underlying sink: each write method appends to
 * the buffer, then emitCompleteSegments sends every full segment on while keeping the partly
 * filled tail. flush sends everything and flushes the sink, and close sends what remains, closes
 * the sink and marks this object closed, so that every later write or flush throws
 * IllegalStateException.
 */
package app.campaign;

import java.io.IOException;

public final class RealBufferedSink implements JsonWriter {

  public final BufferSink buffer = new BufferSink();

  public final OutputSink sink;

  public boolean closed;

  public RealBufferedSink(OutputSink sink) {
    this.sink = sink;
  }

  @Override
  public JsonWriter writeName(String string) {
    if (closed) {
      throw new IllegalStateException("closed");
    }
    buffer.appendString(string);
    emitCompleteSegments();
    return this;
  }

  @Override
  public JsonWriter writeLong(long v) {
    if (closed) {
      throw new IllegalStateException("closed");
    }
    buffer.appendDecimalLong(v);
    emitCompleteSegments();
    return this;
  }

  @Override
  public void flush() throws IOException {
    if (closed) {
      throw new IllegalStateException("closed");
    }
    BufferSink bufferVar = buffer;
    long byteCount = bufferVar.size;
    if (byteCount > 0) {
      // An empty buffer skips the write, but the sink is still flushed.
      sink.write(bufferVar, byteCount);
    }
    sink.flush();
  }

  @Override
  public void close() {
    if (closed) {
      return;
    }

    // The sink is closed even when writing the rest of the buffer fails; only the first failure is
    // kept and rethrown after closed is set, so a second close returns at once.
    Throwable thrown = null;
    try {
      BufferSink bufferVar = buffer;
      long byteCount = bufferVar.size;
      if (byteCount > 0L) {
        sink.write(bufferVar, byteCount);
      }
    } catch (Throwable e) {
      thrown = e;
    }

    try {
      sink.close();
    } catch (Throwable e) {
      if (thrown == null) {
        thrown = e;
      }
    }

    closed = true;
    if (thrown != null) {
      throw sneakyRethrow(thrown);
    }
  }

  @Override
  public JsonWriter writeByteString(UnknownFieldSet byteString) {
    if (closed) {
      throw new IllegalStateException("closed");
    }
    BufferSink bufferVar = this.buffer;
    if (byteString == null) {
      // The closed check runs before the null check, so a closed sink reports closed even when
      // given null.
      throw new IllegalArgumentException("byteString == null");
    }
    byteString.writeTo(bufferVar);
    emitCompleteSegments();
    return this;
  }

  @Override
  public JsonWriter writeByte(int b) {
    if (closed) {
      throw new IllegalStateException("closed");
    }
    buffer.appendByte(b);
    emitCompleteSegments();
    return this;
  }

  @Override
  public JsonWriter writeInt(int i) {
    if (closed) {
      throw new IllegalStateException("closed");
    }
    buffer.appendInt(i);
    emitCompleteSegments();
    return this;
  }

  public void emitCompleteSegments() {
    if (closed) {
      throw new IllegalStateException("closed");
    }
    final BufferSink bufferVar = buffer;
    long byteCount = bufferVar.size;
    if (byteCount == 0) {
      byteCount = 0L;
    } else {
      Segment head = bufferVar.head;
      Segment segment = head.prev;
      int limit = segment.limit;
      // the last segment stays buffered while it is still writable
      if (limit < 8192 && segment.owner) {
        // Example: 10,000 buffered bytes in a full segment plus a tail with pos 0 and limit 1,808
        // send 8,192 bytes and keep 1,808 buffered.
        byteCount -= limit - segment.pos;
      }
    }

    if (byteCount > 0) {
      sink.write(buffer, byteCount);
    }
  }

  @Override
  public String toString() {
    return "buffer(" + sink + ")";
  }

  // rethrows any throwable without wrapping or declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
