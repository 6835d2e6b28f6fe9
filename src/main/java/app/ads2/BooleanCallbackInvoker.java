package app.ads2;

/**
 * Same forwarding as BooleanCallbackAdapter but built from a BooleanCallbackWrapper. Null fails at
 * unboxing.
 */
public final class BooleanCallbackInvoker extends aj.k_2 implements zi.l_2 {
    public final zi.l_2<Boolean, oi.n_2> callback;

    public BooleanCallbackInvoker(BooleanCallbackWrapper booleanCallbackWrapper) {
        super(1);
        this.callback = booleanCallbackWrapper;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return oi.n_2.a;
    }

    public final void invoke(boolean z) {
        this.callback.invoke(Boolean.valueOf(z));
    }
}
