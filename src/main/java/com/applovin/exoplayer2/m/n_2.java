/*
 * Declares a set of listener callbacks and a dispatcher, a_2, that delivers each one on a
 * Handler's thread. Every public dispatcher method checks the stored handler, posts a Runnable and
 * returns; the Runnable later reaches a private method that calls the listener. Lambdas call the
 * private methods directly, while the separate Runnable classes enter through the static bridge
 * methods at the end of a_2. A null listener leaves the handler field null, so every public call
 * becomes a no-op.
 */
package com.applovin.exoplayer2.m;

import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.b.i0_2;
import com.applovin.exoplayer2.l.ai_2;

import events.DecoderRunnable;

import tasks.PostedRunnable;

public interface n_2 {
    void a(int intValue, long longValue);

    void a(long longValue, int intValue);

    void a(com.applovin.exoplayer2.c.e_2 data);

    void a(o_2 info);

    void a(com.applovin.exoplayer2.v_2 input, @Nullable com.applovin.exoplayer2.c.h_2 details);

    void a(Exception exception);

    void a(Object target, long timeMs);

    void a(String name);

    void a(String name, long first, long second);

    /**
     * The dispatcher calls this immediately before the two-argument a(v_2, h_2) for the same
     * input, so a listener receives both.
     */
    @Deprecated
    void a_(com.applovin.exoplayer2.v_2 input);

    void b(com.applovin.exoplayer2.c.e_2 data);

    /**
     * Forwards events to the listener on the handler's thread; does nothing without a listener.
     */
    final class a_2 {
        /**
         * Null exactly when the listener is null; each public method uses this as its only check
         * before posting.
         */
        @Nullable
        private final Handler a;
        @Nullable
        private final n_2 b;

        public a_2(@Nullable Handler handler, @Nullable n_2 listener) {
            // The handler goes through com.applovin.exoplayer2.l.a_2.b only when a listener
            // exists; otherwise it is dropped even if non-null.
            this.a = listener != null ? com.applovin.exoplayer2.l.a_2.b(handler) : null;
            this.b = listener;
        }

        private void b(String name, long first, long second) {
            ai_2.a(this.b).a(name, first, second);
        }

        /**
         * Reached from w_2 type 0 on the handler thread, so data.a() runs here a second time
         * before the listener's b gets the data.
         */
        private void c(com.applovin.exoplayer2.c.e_2 data) {
            data.a();
            ai_2.a(this.b).b(data);
        }

        private void d(com.applovin.exoplayer2.c.e_2 data) {
            ai_2.a(this.b).a(data);
        }

        public void a(com.applovin.exoplayer2.c.e_2 data) {
            Handler handler = this.a;
            if (handler != null) {
                handler.post(new DecoderRunnable(2, this, data));
            }
        }

        /**
         * Order matters: the deprecated a_ gets the input first, then a(input, details) with
         * details that may be null.
         */
        private void b(com.applovin.exoplayer2.v_2 input, com.applovin.exoplayer2.c.h_2 details) {
            ai_2.a(this.b).a_(input);
            ai_2.a(this.b).a(input, details);
        }

        public void a(String name, long first, long second) {
            Handler handler = this.a;
            if (handler != null) {
                a_2 dispatcher = this;
                handler.post(() -> dispatcher.b(name, first, second));
            }
        }

        private void b(int intValue, long longValue) {
            ai_2.a(this.b).a(intValue, longValue);
        }

        /**
         * Posts t_2 with type 0, whose run() reaches b(input, details) through the static bridge
         * c.
         */
        public void a(com.applovin.exoplayer2.v_2 input, @Nullable com.applovin.exoplayer2.c.h_2 details) {
            Handler handler = this.a;
            if (handler != null) {
                handler.post(new t_2(this, input, details, 0));
            }
        }

        private void b(long longValue, int intValue) {
            ai_2.a(this.b).a(longValue, intValue);
        }

        public void a(int intValue, long longValue) {
            Handler handler = this.a;
            if (handler != null) {
                a_2 dispatcher = this;
                handler.post(() -> dispatcher.b(intValue, longValue));
            }
        }

        private void b(o_2 info) {
            ai_2.a(this.b).a(info);
        }

        private void b(String name) {
            ai_2.a(this.b).a(name);
        }

        public void a(long longValue, int intValue) {
            Handler handler = this.a;
            if (handler != null) {
                a_2 dispatcher = this;
                handler.post(() -> dispatcher.b(longValue, intValue));
            }
        }

        /**
         * data.a() runs on the caller's thread before posting, even when there is no handler; the
         * posted w_2 type 0 leads to c(data), which calls it once more.
         */
        public void b(com.applovin.exoplayer2.c.e_2 data) {
            data.a();
            Handler handler = this.a;
            if (handler != null) {
                handler.post(new w_2(0, this, data));
            }
        }

        public void a(o_2 info) {
            Handler handler = this.a;
            if (handler != null) {
                handler.post(new PostedRunnable(2, this, info));
            }
        }

        private void b(Exception exception) {
            ai_2.a(this.b).a(exception);
        }

        /**
         * The timestamp is taken at the call, not when the Runnable runs, so queue delay on the
         * handler is not added to timeMs.
         */
        public void a(Object target) {
            if (this.a != null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                a_2 dispatcher = this;
                this.a.post(() -> dispatcher.a(target, elapsedRealtime));
            }
        }

        private void a(Object target, long timeMs) {
            ai_2.a(this.b).a(target, timeMs);
        }

        public void a(String name) {
            Handler handler = this.a;
            if (handler != null) {
                handler.post(new i0_2(1, this, name));
            }
        }

        /**
         * Posts v_2 type 0, which goes through the static bridge a to b(exception).
         */
        public void a(Exception exception) {
            Handler handler = this.a;
            if (handler != null) {
                handler.post(new v_2(0, this, exception));
            }
        }

        /**
         * These static bridges let the separate Runnable classes reach a_2's private methods,
         * which they cannot call directly; each one only forwards its arguments.
         */
        public static void a(a_2 dispatcher, Exception exception) {
            dispatcher.b(exception);
        }

        public static void c(a_2 dispatcher, com.applovin.exoplayer2.v_2 input, com.applovin.exoplayer2.c.h_2 details) {
            dispatcher.b(input, details);
        }

        public static void d(a_2 dispatcher, com.applovin.exoplayer2.c.e_2 data) {
            dispatcher.c(data);
        }

        public static void e(a_2 dispatcher, com.applovin.exoplayer2.c.e_2 data) {
            dispatcher.d(data);
        }

        public static void f(a_2 dispatcher, String name) {
            dispatcher.b(name);
        }

        public static void h(a_2 dispatcher, o_2 info) {
            dispatcher.b(info);
        }
    }
}
