/*
 * Volley error listener for the cart screen. It calls dismiss() and stops the swipe-refresh
 * spinner, so a failed load does not leave the refresh indicator spinning.
 */
package app.listeners2;

import com.almelor.onedios.activity.CardViewActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CardViewDismissCallback2 implements Response.ErrorListener {
    public final CardViewActivity activity;

    public CardViewDismissCallback2(CardViewActivity cardViewActivity) {
        this.activity = cardViewActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        CardViewActivity cardViewActivity = this.activity;
        cardViewActivity.dismiss();
        cardViewActivity.swipeRefreshLayout.setRefreshing(false);
    }
}
