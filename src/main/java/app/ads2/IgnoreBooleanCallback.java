package app.ads2;

/**
 * Shared no-op callback for loads whose result nobody waits on.
 */
public final class IgnoreBooleanCallback extends aj.k_2 implements zi.l_2 {
    public static final IgnoreBooleanCallback INSTANCE = new IgnoreBooleanCallback();

    public IgnoreBooleanCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return oi.n_2.a;
    }

    public final void invoke(boolean z) {
    }
}
