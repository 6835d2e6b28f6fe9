/*
 * Writes the Map that b.l returns for a bean, through a serializer chosen at construction.
 */
package q5;

import e5.a0_2;

import java.util.Map;

import s5.t_2;

public final class a_2 {
    public final m5.h_2 b;
    public final e5.d_2 a;
    public e5.n_2<Object> c;
    public t_2 d;

    public a_2(e5.d_2.a_2 property, m5.h_2 accessor, e5.n_2 serializer) {
        this.b = accessor;
        this.a = property;
        this.c = serializer;
        // d is set only when the serializer is a t_2, and a then passes the Map to its s;
        // otherwise c.f receives the value.
        if (serializer instanceof t_2) {
            this.d = (t_2) serializer;
        }
    }

    public final void a(x4.g_2 gen, a0_2 serializers, Object bean) throws Exception {
        Object value = b.l(bean);
        // A null value writes nothing; a non-Map value is reported through serializers.k with the
        // accessor name and its actual class.
        if (value == null) {
            return;
        }
        if (!(value instanceof Map)) {
            serializers.k(a.getType(), String.format("Value returned by 'any-getter' %s() not java.util.Map but %s", b.d(), value.getClass().getName()));
            throw null;
        }
        t_2 mapSer = d;
        if (mapSer != null) {
            mapSer.s((Map) value, gen, serializers);
        } else {
            c.f(gen, serializers, value);
        }
    }
}
