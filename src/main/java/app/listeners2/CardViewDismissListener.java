/*
 * Volley error listener for the card-view screen. On any failure it only calls the activity's
 * dismiss and ignores the error details.
 */
package app.listeners2;

import com.almelor.onedios.activity.CardViewActivity;

import com.android.volley.Response;

public final class CardViewDismissListener implements Response.ErrorListener {

    public final CardViewActivity activity;

    public CardViewDismissListener(CardViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        activity.dismiss();
    }
}
