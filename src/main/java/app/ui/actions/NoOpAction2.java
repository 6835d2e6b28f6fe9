package app.ui.actions;

/**
 * Singleton no-op action.
 */
public final class NoOpAction2 extends aj.k_2 implements zi.a_2 {

    public NoOpAction2() {
        super(0);
    }

    public static final NoOpAction2 INSTANCE;

    @Override
    public final Object invoke() {
        return oi.n_2.a;
    }

    static {
        // Created once when the class loads. It holds no state, so every caller can share
        // INSTANCE.
        INSTANCE = new NoOpAction2();
    }
}
