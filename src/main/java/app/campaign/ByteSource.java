/*
 * Adapts a ByteArrayInputStream to a segmented buffer sink. Each read copies at most the free
 * space left in the sink's tail segment and updates the sink's size to match.
 */
package app.campaign;

import timing.Timeout;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InterruptedIOException;

/** A source that reads from a {@link ByteArrayInputStream} into a {@link BufferSink}. */
public final class ByteSource implements Closeable {
    public final ByteArrayInputStream stream;
    public final Timeout timeout;

    public ByteSource(ByteArrayInputStream stream, Timeout timeout) {
        this.timeout = timeout;
        this.stream = stream;
    }

    /**
     * Returns the number of bytes copied, or -1 once the stream is exhausted. An interrupted
     * thread gets an InterruptedIOException before anything is read.
     */
    public long read(final BufferSink sink) throws IOException {
        try {
            if (Thread.interrupted()) {
                throw new InterruptedIOException("thread interrupted");
            }

            Segment tail = sink.writableSegment(1);
            // The min always works out to 8192 - tail.limit: with a tail limit of 8000, at most
            // 192 bytes are read.
            int maxToRead = (int) Math.min(8192L, 8192 - tail.limit);
            int bytesRead = stream.read(tail.data, tail.limit, maxToRead);
            if (bytesRead == -1)
                return -1;
            // The segment limit and the sink size grow by the same count, so the sink's size stays
            // equal to the bytes held in its segments.
            tail.limit += bytesRead;
            sink.size += bytesRead;
            return bytesRead;
        } catch (AssertionError e) {
            // Only an AssertionError that has a cause and a "getsockname failed" message becomes
            // an IOException; every other AssertionError is rethrown unchanged.
            if (e.getCause() != null && e.getMessage() != null
                    && e.getMessage().contains("getsockname failed")) {
                throw new IOException(e);
            }
            throw e;
        }
    }

    @Override
    public final void close() throws IOException {
        stream.close();
    }

    @Override
    public final String toString() {
        return "source(" + stream + ")";
    }
}
