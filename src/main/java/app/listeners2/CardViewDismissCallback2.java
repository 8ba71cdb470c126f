package app.listeners2;

import com.almelor.onedios.activity.CardViewActivity;

/**
 * Callback that dismisses the cart screen and then calls b() on its loadingView.
 */
public final class CardViewDismissCallback2 implements i1.p_2.a_2 {
    public final CardViewActivity activity;

    public CardViewDismissCallback2(CardViewActivity cardViewActivity) {
        this.activity = cardViewActivity;
    }

    @Override
    public final void a() {
        CardViewActivity cardViewActivity = this.activity;
        cardViewActivity.dismiss();
        cardViewActivity.swipeRefreshLayout.setRefreshing(false);
    }
}
