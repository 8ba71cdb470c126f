package app.zalberen.cart;

public final class NoOpCancelListener implements i1.p_2.a_2 {

    @Override
    public final void a() {
    }
}
