/*
 * Wraps one owner object for several callbacks, and each method casts it to the type that its
 * callback needs. timeUsToTargetTime converts a time in microseconds into a position using the
 * fields e and j of a v7.p_2.
 */
package app.util;

import com.example.ebook.views.fragments.PdfReader;

import app.util.h0_2;

public final class TimelineAdapter implements p.a_2, a6.d_2, i9.n_2.a_2, v7.a_2.d_2, sb.d_2 {
    public final Object owner;

    public TimelineAdapter(Object obj) {
        this.owner = obj;
    }

    @Override
    public Object apply(Object obj) {
        ((h0_2) this.owner).j();
        return null;
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        v7.p_2 streamInfo = (v7.p_2) this.owner;
        // Multiplies by e before dividing by one million so that integer division drops only the
        // final fraction. For example, e = 44100 and timeUs = 500000 give 22050, which i9.e0_2.i
        // then receives with bounds 0 and j - 1.
        return i9.e0_2.i((streamInfo.e * timeUs) / 1000000, 0L, streamInfo.j - 1);
    }

    @Override
    public Object c(sb.v_2 container) {
        return this.owner;
    }

    @Override
    public void a(int count) {
        PdfReader pdfReader = (PdfReader) this.owner;
        // Stores count directly on the reader's pageCount field.
        pdfReader.pageCount = count;
    }

    @Override
    public void invoke(Object obj) {
        ((r7.b_2) obj).onDrmKeysLoaded();
    }
}
