package app.listeners3;

public final  class CardViewDismissListener implements i1.p_2.a_2 {
    public final CartFragment fragment;

    public CardViewDismissListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        // Dismisses on failure and shows no message or retry.
        fragment.dismiss();
    }
}
