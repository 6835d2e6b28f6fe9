package app.ads2;

/**
 * Passes each value through unchanged to the wrapped callback and drops that callback's result.
 */
public final class BooleanCallbackWrapper extends aj.k_2 implements zi.l_2<Boolean, oi.n_2> {
    public final zi.l_2<Boolean, oi.n_2> callback;

    public BooleanCallbackWrapper(zi.l_2<? super Boolean, oi.n_2> booleanCallback) {
        super(1);
        this.callback = (zi.l_2<Boolean, oi.n_2>) booleanCallback;
    }

    @Override
    public final oi.n_2 invoke(Boolean z) {
        this.callback.invoke(z);
        return oi.n_2.a;
    }
}
