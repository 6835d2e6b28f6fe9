/*
 * Defines an event listener contract together with two value types that it passes around: an
 * immutable event-time snapshot, and a set of flags paired with the snapshot recorded for each
 * flag. The listener methods are overloads named a through h that differ only by parameter types,
 * so the static types at the call site choose which callback runs. The snapshot compares by value.
 * The flag set keeps only the snapshots for flags it contains.
 */
package com.applovin.exoplayer2.events;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.am_2;
import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.common.base.Objects;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.h.p_2;
import com.applovin.exoplayer2.v_2;

import java.io.IOException;

public interface b_2 {
    @Deprecated
    void a(a_2 eventTime);

    void a(a_2 eventTime, float value);

    void a(a_2 eventTime, int value);

    void a(a_2 eventTime, int first, int second);

    @Deprecated
    void a(a_2 eventTime, int first, int second, int third, float value);

    void a(a_2 eventTime, int value, long time);

    void a(a_2 eventTime, int value, long first, long second);

    @Deprecated
    void a(a_2 eventTime, int type, com.applovin.exoplayer2.c.e_2 counters);

    @Deprecated
    void a(a_2 eventTime, int type, v_2 format);

    @Deprecated
    void a(a_2 eventTime, int type, String name, long time);

    void a(a_2 eventTime, long time);

    void a(a_2 eventTime, long time, int count);

    void a(a_2 eventTime, @Nullable ab_2 mediaItem, int reason);

    void a(a_2 eventTime, ac_2 tracks);

    void a(a_2 eventTime, ak_2 trackMetadata);

    void a(a_2 eventTime, am_2 parameters);

    void a(a_2 eventTime, an_2.a_2 info);

    void a(a_2 eventTime, an_2.e_2 from, an_2.e_2 to, int reason);

    void a(a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters);

    void a(a_2 eventTime, com.applovin.exoplayer2.g.a_2 metadata);

    void a(a_2 eventTime, ad_2 groups, com.applovin.exoplayer2.j.h_2 selections);

    void a(a_2 eventTime, j_2 loadEvent, m_2 mediaLoad);

    void a(a_2 eventTime, j_2 loadEvent, m_2 mediaLoad, IOException error, boolean flag);

    void a(a_2 eventTime, m_2 mediaLoad);

    void a(a_2 eventTime, com.applovin.exoplayer2.m.o_2 videoSize);

    @Deprecated
    void a(a_2 eventTime, v_2 format);

    void a(a_2 eventTime, v_2 format, @Nullable com.applovin.exoplayer2.c.h_2 reuse);

    void a(a_2 eventTime, Exception error);

    void a(a_2 eventTime, Object output, long time);

    void a(a_2 eventTime, String name);

    @Deprecated
    void a(a_2 eventTime, String name, long time);

    void a(a_2 eventTime, String name, long first, long second);

    void a(a_2 eventTime, boolean value);

    @Deprecated
    void a(a_2 eventTime, boolean value, int state);

    void a(an_2 player, b_3 events);

    @Deprecated
    void b(a_2 eventTime);

    void b(a_2 eventTime, int value);

    void b(a_2 eventTime, int value, long first, long second);

    @Deprecated
    void b(a_2 eventTime, int type, com.applovin.exoplayer2.c.e_2 counters);

    void b(a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters);

    void b(a_2 eventTime, j_2 loadEvent, m_2 mediaLoad);

    @Deprecated
    void b(a_2 eventTime, v_2 format);

    void b(a_2 eventTime, v_2 format, @Nullable com.applovin.exoplayer2.c.h_2 reuse);

    void b(a_2 eventTime, Exception error);

    void b(a_2 eventTime, String name);

    @Deprecated
    void b(a_2 eventTime, String name, long time);

    void b(a_2 eventTime, String name, long first, long second);

    void b(a_2 eventTime, boolean value);

    void b(a_2 eventTime, boolean value, int reason);

    @Deprecated
    void c(a_2 eventTime);

    void c(a_2 eventTime, int value);

    void c(a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters);

    void c(a_2 eventTime, j_2 loadEvent, m_2 mediaLoad);

    void c(a_2 eventTime, Exception error);

    void c(a_2 eventTime, boolean value);

    void d(a_2 eventTime);

    @Deprecated
    void d(a_2 eventTime, int value);

    void d(a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters);

    void d(a_2 eventTime, Exception error);

    @Deprecated
    void d(a_2 eventTime, boolean value);

    void e(a_2 eventTime);

    void e(a_2 eventTime, int value);

    void e(a_2 eventTime, boolean value);

    void f(a_2 eventTime);

    void f(a_2 eventTime, int value);

    void g(a_2 eventTime);

    void h(a_2 eventTime);

    /**
     * Following the constructor parameter names, each snapshot records the timeline, window index,
     * period id and position where the event applies (b to e) and the current ones (f to i). It
     * also records a realtime stamp (a) and the total buffered duration (j).
     */
    public static final class a_2 {
        public final long a;
        public final ba_2 b;
        public final int c;
        /**
         * Both period ids may be null; equals and hashCode accept that.
         */
        @Nullable
        public final p_2.a_2 d;
        public final long e;
        public final ba_2 f;
        public final int g;
        @Nullable
        public final p_2.a_2 h;
        public final long i;
        public final long j;

        /**
         * Stores all ten values as given, with no checks, and keeps the timelines by reference.
         */
        public a_2(long realtimeMs, ba_2 timeline, int windowIndex, @Nullable p_2.a_2 mediaPeriodId, long eventPositionMs, ba_2 currentTimeline, int currentWindowIndex, @Nullable p_2.a_2 currentMediaPeriodId, long currentPositionMs, long totalBufferedDurationMs) {
            this.a = realtimeMs;
            this.b = timeline;
            this.c = windowIndex;
            this.d = mediaPeriodId;
            this.e = eventPositionMs;
            this.f = currentTimeline;
            this.g = currentWindowIndex;
            this.h = currentMediaPeriodId;
            this.i = currentPositionMs;
            this.j = totalBufferedDurationMs;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            // Compares by getClass rather than instanceof; the class is final, so null or any
            // other type is simply unequal.
            if (obj == null || a_2.class != obj.getClass()) {
                return false;
            }
            a_2 eventTime = (a_2) obj;
            // Primitives are compared with == first, then the four reference fields through
            // Objects.equal, which treats two nulls as equal. For example, two snapshots with
            // identical numbers still differ if one has a null period id and the other does not.
            if (a == eventTime.a && c == eventTime.c && e == eventTime.e && g == eventTime.g && i == eventTime.i && j == eventTime.j && Objects.equal(b, eventTime.b) && Objects.equal(d, eventTime.d) && Objects.equal(f, eventTime.f) && Objects.equal(h, eventTime.h)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes the same ten fields that equals compares, boxing the primitives, so equal
            // snapshots always hash alike.
            return Objects.hashCode(Long.valueOf(a), b, Integer.valueOf(c), d, Long.valueOf(e), f, Integer.valueOf(g), h, Long.valueOf(i), Long.valueOf(j));
        }
    }

    /**
     * Pairs the flag set a with a sparse array that maps each flag to its snapshot.
     */
    public static final class b_3 {
        private final com.applovin.exoplayer2.l.m_2 a;
        private final SparseArray<a_2> b;

        public b_3(com.applovin.exoplayer2.l.m_2 flags, SparseArray<a_2> sparseArray) {
            this.a = flags;
            // The initial capacity equals flags.a(), which also bounds the loop index.
            SparseArray<a_2> filtered = new SparseArray<>(flags.a());
            for (int i = 0; i < flags.a(); i++) {
                // Only keys yielded by flags.b(i) are copied, so input entries under other keys
                // are dropped. For example, flags yielding 3 and 7 over an input holding 3, 5 and
                // 7 keep only 3 and 7. A missing key makes get return null before it reaches
                // l.a_2.b. The append call works for keys in any order, but it is fastest when
                // they rise.
                int flag = flags.b(i);
                filtered.append(flag, com.applovin.exoplayer2.l.a_2.b(sparseArray.get(flag)));
            }
            this.b = filtered;
        }
    }
}
