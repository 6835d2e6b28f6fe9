/*
 * Provides empty static methods that each take a listener, usually an event time, and event data,
 * and return without any effect. Callers can use any of them to satisfy a listener call with a
 * no-op. Nothing is read, stored or thrown, so null arguments are accepted as long as the caller's
 * types match. Methods marked deprecated behave exactly like the rest.
 */
package com.applovin.exoplayer2.a;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.am_2;
import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.v_2;

import java.io.IOException;

/**
 * All members are static and there is no state, so the class never needs an instance.
 */
public final class y0 {
    /**
     * The reuse evaluation may be null, as annotated, and both the format and the evaluation are
     * ignored.
     */
    public static void A(b_2 listener, b_2.a_2 eventTime, v_2 format, @Nullable com.applovin.exoplayer2.c.h_2 reuseEvaluation) {
    }

    public static void B(b_2 listener, b_2.a_2 eventTime, Exception error) {
    }

    public static void C(b_2 listener, b_2.a_2 eventTime, Object output, long timeMs) {
    }

    public static void D(b_2 listener, b_2.a_2 eventTime, String name) {
    }

    /**
     * This deprecated overload adds a time argument. Like its neighbours it does nothing, so
     * moving callers to the non-deprecated variant changes no behaviour.
     */
    @Deprecated
    public static void E(b_2 listener, b_2.a_2 eventTime, String name, long timeMs) {
    }

    public static void F(b_2 listener, b_2.a_2 eventTime, String name, long timeMs, long durationMs) {
    }

    public static void G(b_2 listener, b_2.a_2 eventTime, boolean enabled) {
    }

    @Deprecated
    public static void H(b_2 listener, b_2.a_2 eventTime, boolean enabled, int state) {
    }

    /**
     * Takes the player and an event set instead of an event time, and inspects neither.
     */
    public static void I(b_2 listener, an_2 player, b_2.b_3 events) {
    }

    @Deprecated
    public static void J(b_2 listener, b_2.a_2 eventTime) {
    }

    public static void K(b_2 listener, b_2.a_2 eventTime, int value) {
    }

    public static void L(b_2 listener, b_2.a_2 eventTime, int value, long timeMs, long elapsedMs) {
    }

    /**
     * Deprecated variants that take a track type ignore it, so any int value is accepted.
     */
    @Deprecated
    public static void M(b_2 listener, b_2.a_2 eventTime, int trackType, com.applovin.exoplayer2.c.e_2 counters) {
    }

    public static void N(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters) {
    }

    public static void O(b_2 listener, b_2.a_2 eventTime, j_2 loadEventInfo, m_2 mediaLoadData) {
    }

    @Deprecated
    public static void P(b_2 listener, b_2.a_2 eventTime, v_2 format) {
    }

    public static void Q(b_2 listener, b_2.a_2 eventTime, v_2 format, @Nullable com.applovin.exoplayer2.c.h_2 reuseEvaluation) {
    }

    public static void R(b_2 listener, b_2.a_2 eventTime, Exception error) {
    }

    public static void S(b_2 listener, b_2.a_2 eventTime, String name) {
    }

    @Deprecated
    public static void T(b_2 listener, b_2.a_2 eventTime, String name, long timeMs) {
    }

    public static void U(b_2 listener, b_2.a_2 eventTime, String name, long timeMs, long durationMs) {
    }

    public static void V(b_2 listener, b_2.a_2 eventTime, boolean enabled) {
    }

    public static void W(b_2 listener, b_2.a_2 eventTime, boolean enabled, int reason) {
    }

    @Deprecated
    public static void X(b_2 listener, b_2.a_2 eventTime) {
    }

    public static void Y(b_2 listener, b_2.a_2 eventTime, int value) {
    }

    public static void Z(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters) {
    }

    @Deprecated
    public static void a(b_2 listener, b_2.a_2 eventTime) {
    }

    public static void a0(b_2 listener, b_2.a_2 eventTime, j_2 loadEventInfo, m_2 mediaLoadData) {
    }

    public static void b(b_2 listener, b_2.a_2 eventTime, float volume) {
    }

    public static void b0(b_2 listener, b_2.a_2 eventTime, Exception error) {
    }

    public static void c(b_2 listener, b_2.a_2 eventTime, int value) {
    }

    public static void c0(b_2 listener, b_2.a_2 eventTime, boolean enabled) {
    }

    public static void d(b_2 listener, b_2.a_2 eventTime, int width, int height) {
    }

    public static void d0(b_2 listener, b_2.a_2 eventTime) {
    }

    @Deprecated
    public static void e(b_2 listener, b_2.a_2 eventTime, int width, int height, int rotationDegrees, float pixelRatio) {
    }

    @Deprecated
    public static void e0(b_2 listener, b_2.a_2 eventTime, int value) {
    }

    public static void f(b_2 listener, b_2.a_2 eventTime, int count, long elapsedMs) {
    }

    public static void f0(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters) {
    }

    public static void g(b_2 listener, b_2.a_2 eventTime, int value, long timeMs, long elapsedMs) {
    }

    public static void g0(b_2 listener, b_2.a_2 eventTime, Exception error) {
    }

    @Deprecated
    public static void h(b_2 listener, b_2.a_2 eventTime, int trackType, com.applovin.exoplayer2.c.e_2 counters) {
    }

    @Deprecated
    public static void h0(b_2 listener, b_2.a_2 eventTime, boolean enabled) {
    }

    @Deprecated
    public static void i(b_2 listener, b_2.a_2 eventTime, int trackType, v_2 format) {
    }

    public static void i0(b_2 listener, b_2.a_2 eventTime) {
    }

    @Deprecated
    public static void j(b_2 listener, b_2.a_2 eventTime, int trackType, String name, long timeMs) {
    }

    public static void j0(b_2 listener, b_2.a_2 eventTime, int value) {
    }

    public static void k(b_2 listener, b_2.a_2 eventTime, long timeMs) {
    }

    public static void k0(b_2 listener, b_2.a_2 eventTime, boolean enabled) {
    }

    public static void l(b_2 listener, b_2.a_2 eventTime, long timeMs, int count) {
    }

    public static void l0(b_2 listener, b_2.a_2 eventTime) {
    }

    /**
     * The media item may be null, as annotated. The reason code is not checked against any range.
     */
    public static void m(b_2 listener, b_2.a_2 eventTime, @Nullable ab_2 mediaItem, int reason) {
    }

    public static void m0(b_2 listener, b_2.a_2 eventTime, int value) {
    }

    public static void n(b_2 listener, b_2.a_2 eventTime, ac_2 mediaMetadata) {
    }

    public static void n0(b_2 listener, b_2.a_2 eventTime) {
    }

    public static void o(b_2 listener, b_2.a_2 eventTime, ak_2 parameters) {
    }

    public static void o0(b_2 listener, b_2.a_2 eventTime) {
    }

    public static void p(b_2 listener, b_2.a_2 eventTime, am_2 error) {
    }

    public static void q(b_2 listener, b_2.a_2 eventTime, an_2.a_2 position) {
    }

    public static void r(b_2 listener, b_2.a_2 eventTime, an_2.e_2 oldPosition, an_2.e_2 newPosition, int reason) {
    }

    public static void s(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters) {
    }

    public static void t(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.g.a_2 metadata) {
    }

    public static void u(b_2 listener, b_2.a_2 eventTime, ad_2 trackGroups, com.applovin.exoplayer2.j.h_2 trackSelections) {
    }

    public static void v(b_2 listener, b_2.a_2 eventTime, j_2 loadEventInfo, m_2 mediaLoadData) {
    }

    /**
     * The IOException and the cancel flag are received and discarded. The exception is not
     * rethrown, so a call to this method cannot fail.
     */
    public static void w(b_2 listener, b_2.a_2 eventTime, j_2 loadEventInfo, m_2 mediaLoadData, IOException error, boolean wasCanceled) {
    }

    public static void x(b_2 listener, b_2.a_2 eventTime, m_2 mediaLoadData) {
    }

    public static void y(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.m.o_2 videoSize) {
    }

    @Deprecated
    public static void z(b_2 listener, b_2.a_2 eventTime, v_2 format) {
    }
}
