package app.listeners3;

/**
 * Error-side callback for OrderHeadersRequest. Both its callbacks end in owner.dismiss().
 */
public final class DismissCallback implements i1.p_2.a_2 {
    public final CartFragment owner;

    @Override
    public final void a() {
        this.owner.dismiss();
    }

    public DismissCallback(CartFragment orderSummaryActivity) {
        this.owner = orderSummaryActivity;
    }
}
