package app.cart;

/**
 * On request failure this only dismisses the host, the same first step the success listener takes.
 */
public final class DismissErrorListener implements i1.p_2.a_2 {
    public DismissErrorListener(DashboardFragment host) {
        this.host = host;
    }

    public final DashboardFragment host;

    @Override
    public final void a() {
        host.dismiss();
    }
}
