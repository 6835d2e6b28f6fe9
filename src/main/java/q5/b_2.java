/*
 * Keeps two static lookup tables keyed by Class.getName(), filled once in the static initializer:
 * d maps names to ready serializer instances and e maps names to serializer classes. Text,
 * numeric, boolean, date and common JDK value types get entries, with wrapper and primitive names
 * both present, e.g. "java.lang.Integer" and "int". The static helpers merge introspector settings
 * into configured defaults, pick and optionally wrap a serializer for an accessor, and decide
 * static typing, while b asks a builder, found through the introspector or the config default, to
 * build a result for a base type and its collected subtypes.
 */
package q5;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.net.URL;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import s5.a0_2;
import s5.b0_2;
import s5.c0_2;
import s5.g0_2;
import s5.h0_2;
import s5.i0_2;
import s5.l0_2;
import s5.m0_2;
import s5.n0_2;
import s5.o0_2;
import s5.s;
import s5.s0_2;
import s5.t0_2;
import s5.u_2;
import s5.v0_2;
import s5.v_2;
import s5.w0_2;
import s5.x0_2;
import s5.x_2;
import s5.y_2;
import s5.z_2;

import w4.r_2;

public abstract class b_2 extends n_2 implements Serializable {
    public static final HashMap<String, e5.n_2<?>> d;
    public static final HashMap<String, Class<? extends e5.n_2<?>>> e;
    public final g5.i_2 c = new g5.i_2();

    static {
        HashMap serializerClasses = new HashMap<>();
        HashMap concreteSerializers = new HashMap<>();
        concreteSerializers.put(String.class.getName(), new t0_2());
        // One shared instance serves StringBuffer, StringBuilder and Character in both wrapper and
        // primitive form.
        v0_2 stringLikeSerializer = v0_2.e;
        concreteSerializers.put(StringBuffer.class.getName(), stringLikeSerializer);
        concreteSerializers.put(StringBuilder.class.getName(), stringLikeSerializer);
        concreteSerializers.put(Character.class.getName(), stringLikeSerializer);
        concreteSerializers.put(Character.TYPE.getName(), stringLikeSerializer);
        // int, long and double get a separate instance per class, constructed with that class;
        // byte, short and float share one instance between wrapper and primitive.
        concreteSerializers.put(Integer.class.getName(), new a0_2(Integer.class));
        Class<Integer> intClass = Integer.TYPE;
        concreteSerializers.put(intClass.getName(), new a0_2(intClass));
        concreteSerializers.put(Long.class.getName(), new b0_2(Long.class));
        Class<Long> longClass = Long.TYPE;
        concreteSerializers.put(longClass.getName(), new b0_2(longClass));
        z_2 byteSerializer = z_2.e;
        concreteSerializers.put(Byte.class.getName(), byteSerializer);
        concreteSerializers.put(Byte.TYPE.getName(), byteSerializer);
        c0_2 shortSerializer = c0_2.e;
        concreteSerializers.put(Short.class.getName(), shortSerializer);
        concreteSerializers.put(Short.TYPE.getName(), shortSerializer);
        concreteSerializers.put(Double.class.getName(), new x_2(Double.class));
        concreteSerializers.put(Double.TYPE.getName(), new x_2(Double.TYPE));
        y_2 floatSerializer = y_2.e;
        concreteSerializers.put(Float.class.getName(), floatSerializer);
        concreteSerializers.put(Float.TYPE.getName(), floatSerializer);
        // The boolean flag separates the primitive entry (true) from the wrapper entry (false).
        concreteSerializers.put(Boolean.TYPE.getName(), new s5.e_2(true));
        concreteSerializers.put(Boolean.class.getName(), new s5.e_2(false));
        concreteSerializers.put(BigInteger.class.getName(), new v_2(BigInteger.class));
        concreteSerializers.put(BigDecimal.class.getName(), new v_2(BigDecimal.class));
        concreteSerializers.put(Calendar.class.getName(), s5.h_2.h);
        s5.k_2 dateSerializer = s5.k_2.h;
        concreteSerializers.put(Date.class.getName(), dateSerializer);
        // Keyed by Class rather than by name; the loop below converts each key with getName.
        HashMap javaTypes = new HashMap();
        javaTypes.put(URL.class, new v0_2(URL.class));
        javaTypes.put(URI.class, new v0_2(URI.class));
        javaTypes.put(Currency.class, new v0_2(Currency.class));
        javaTypes.put(UUID.class, new x0_2());
        javaTypes.put(Pattern.class, new v0_2(Pattern.class));
        javaTypes.put(Locale.class, new v0_2(Locale.class));
        javaTypes.put(AtomicBoolean.class, m0_2.class);
        javaTypes.put(AtomicInteger.class, n0_2.class);
        javaTypes.put(AtomicLong.class, o0_2.class);
        javaTypes.put(File.class, s5.o_2.class);
        javaTypes.put(Class.class, s5.i_2.class);
        u_2 voidSerializer = u_2.e;
        javaTypes.put(Void.class, voidSerializer);
        javaTypes.put(Void.TYPE, voidSerializer);
        // If a java.sql class is missing at runtime, NoClassDefFoundError skips the remaining
        // entries of these three and initialization continues; Timestamp reuses the Date instance.
        try {
            javaTypes.put(Timestamp.class, dateSerializer);
            javaTypes.put(java.sql.Date.class, h0_2.class);
            javaTypes.put(Time.class, i0_2.class);
        } catch (NoClassDefFoundError ignored) {
        }
        // Ready instances go to the serializer map, classes to the class map
        for (Map.Entry entry : (Set<Map.Entry>) javaTypes.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof e5.n_2) {
                concreteSerializers.put(((Class) entry.getKey()).getName(), (e5.n_2) value);
            } else {
                serializerClasses.put(((Class) entry.getKey()).getName(), (Class) value);
            }
        }
        // Added straight to the class map, after the loop.
        serializerClasses.put(u5.z_2.class.getName(), w0_2.class);
        d = concreteSerializers;
        e = serializerClasses;
    }

    /**
     * Starts from config.l.c and merges in what introspector.H returns for bean.e: both present
     * gives defaultOverrides.a(fromAnnotation), only the latter gives it alone, and a null H
     * result or missing introspector leaves the default, which may itself be null.
     */
    public static r_2.b_2 c(e5.a0_2 serializers, m5.o_2 bean, e5.i_2 type, Class vClass) throws e5.k_2 {
        g5.h_2 config = serializers.c;
        r_2.b_2 defaultOverrides = config.l.c;
        e5.b_2 introspector = bean.d;
        if (introspector != null) {
            r_2.b_2 fromAnnotation = introspector.H(bean.e);
            if (fromAnnotation != null) {
                if (defaultOverrides != null) {
                    defaultOverrides = defaultOverrides.a(fromAnnotation);
                } else {
                    defaultOverrides = fromAnnotation;
                }
            }
        }
        config.f(vClass).getClass();
        config.f(type.c).getClass();
        return defaultOverrides;
    }

    public static s0_2 d(e5.a0_2 serializers, e5.i_2 type, m5.o_2 bean) throws e5.k_2 {
        // Any type assignable to e5.m_2 gets the shared g0_2.e without looking at the bean.
        if (e5.m_2.class.isAssignableFrom(type.c)) {
            return g0_2.e;
        }
        m5.h_2 accessor = bean.f();
        // No accessor from bean.f() means no serializer; callers receive null.
        if (accessor == null) {
            return null;
        }
        // When serializers.c.b() holds, u5.h_2.e is called on accessor.k() with the
        // OVERRIDE_PUBLIC_ACCESS_MODIFIERS setting before the accessor is wrapped.
        if (serializers.c.b()) {
            u5.h_2.e(accessor.k(), serializers.c.k(e5.p_2.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
        }
        // The inner serializer from e may be null when no definition is found for the accessor.
        return new s(accessor, e(serializers, accessor));
    }

    public static e5.n_2 e(e5.a0_2 serializers, m5.a_2 annotated) throws e5.k_2 {
        // No definition from R means null; otherwise J builds the serializer, and a converter from
        // N, if any, wraps it in l0_2 with conv.b() as the second argument.
        Object serDef = serializers.A().R(annotated);
        if (serDef == null) {
            return null;
        }
        e5.n_2<Object> ser = serializers.J(annotated, serDef);
        u5.k_2 conv = null;
        Object convDef = serializers.A().N(annotated);
        if (convDef != null) {
            conv = serializers.e(convDef);
        }
        if (conv == null) {
            return ser;
        }
        serializers.g();
        return new l0_2(conv, conv.b(), ser);
    }

    public static boolean f(e5.y_2 config, m5.o_2 bean) {
        // Q's result for bean.e decides: null or DEFAULT_TYPING falls back to the
        // USE_STATIC_TYPING feature, STATIC gives true, and any other value gives false.
        f5.f_2.b_2 typing = config.e().Q(bean.e);
        if (typing == null || typing == f5.f_2.b_2.DEFAULT_TYPING) {
            return config.k(e5.p_2.USE_STATIC_TYPING);
        }
        return typing == f5.f_2.b_2.STATIC;
    }

    @Override
    public final n5.f_2 b(e5.y_2 config, e5.i_2 baseType) {
        // Without a builder from V, the config's default builder config.d.g is used and subtypes
        // stay null.
        m5.b_2 bean = config.j(baseType.c).e;
        n5.e_2 builder = config.e().V(baseType, config, bean);
        ArrayList subtypes = null;
        if (builder == null) {
            builder = config.d.g;
        } else {
            ((o5.l_2) config.g).getClass();
            e5.b_2 annotationIntrospector = config.e();
            HashMap collected = new HashMap<>();
            // With a builder from V, o5.l_2.d fills the map and its values become the subtype
            // list, in HashMap iteration order.
            o5.l_2.d(bean, new n5.a_2(bean.d, null), config, annotationIntrospector, collected);
            subtypes = new ArrayList<>(collected.values());
        }
        // Returns null when neither V nor the config supplies a builder.
        if (builder != null) {
            return builder.a(config, baseType, subtypes);
        }
        return null;
    }
}
