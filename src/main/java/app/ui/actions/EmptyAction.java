package app.ui.actions;

/**
 * Stateless no-op action. The single INSTANCE can be shared.
 */
public final class EmptyAction extends aj.k_2 implements zi.a_2 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final Object invoke() {
            return oi.n_2.a;
    }

    public EmptyAction() {
        super(0);
    }
}
