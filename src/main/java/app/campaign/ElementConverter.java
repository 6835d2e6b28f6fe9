/*
 * Converts Event objects to and from byte streams through Event.ADAPTER, wrapping each stream in a
 * chain of helper objects before the adapter reads or writes.
 */
package app.campaign;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import app.campaign.a3_2;
import app.campaign.b0_2;
import app.campaign.e2_2;
import app.campaign.g3_2;
import app.campaign.l2_2;
import app.campaign.p_2;
import app.campaign.w2_2;
import app.campaign.x_2;

public final class ElementConverter {

    /**
     * Builds a3_2 over the stream, then l2_2 and p_2 on top, and decodes one Event from the last.
     */
    public final Event readElement(ByteArrayInputStream stream) {
        Event.EventAdapter adapter = Event.ADAPTER;
        int j = g3_2.a;
        a9.b_2 timeout = new a9.b_2();
        a3_2 source = new a3_2(stream, timeout);

        l2_2 input = new l2_2(source);
        p_2 protoReader = new p_2(input);
        return (Event) adapter.d(protoReader);
    }

    public final void writeElement(ByteArrayOutputStream stream, Object value) {
        Event event = (Event) value;
        Event.EventAdapter adapter = Event.ADAPTER;
        // Rejects null before any wrapper is built.
        if (event == null) {
            throw new NullPointerException("value == null");
        }
        int j = g3_2.a;

        a9.b_2 timeout = new a9.b_2();
        w2_2 output = new w2_2(stream, timeout);
        e2_2 sink = new e2_2(output);

        x_2 protoWriter = new x_2(sink);
        adapter.f(protoWriter, event);
        boolean closed = sink.e;

        // After the adapter has written, a sink whose e flag is set throws instead of forwarding;
        // otherwise only a positive count in sink.c.d is passed to sink.d.a.
        if (closed) {
            throw new IllegalStateException("closed");
        }
        // Push whatever is still buffered to the underlying stream.
        b0_2 buffer = sink.c;
        long size = buffer.d;
        long offset = 0L;
        long pending = size - offset;
        if (pending > 0) {
            sink.d.a(buffer, pending);
        }
    }
}
