package app.ads2;

/**
 * Unboxes the Boolean and forwards it to the wrapped callback. A null argument fails at unboxing.
 */
public final class BooleanCallbackAdapter extends aj.k_2 implements zi.l_2 {
    public final zi.l_2<Boolean, oi.n_2> callback;

    @SuppressWarnings("unchecked")
    public BooleanCallbackAdapter(zi.l_2<? super Boolean, oi.n_2> booleanCallback) {
        super(1);
        this.callback = (zi.l_2<Boolean, oi.n_2>) booleanCallback;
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
