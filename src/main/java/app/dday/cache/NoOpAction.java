package app.dday.cache;

/**
 * Supplier that always returns al.l_2.a and does nothing else.
 */
public final class NoOpAction extends kl.j_2 implements jl.a_2 {

    public static final NoOpAction instance = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return al.l_2.a;
    }
}
