/*
 * Volley error listener for the card view screen. On any failure it calls the activity's dismiss()
 * and then shows the no-internet dialog from networkErrorHandler.
 */
package app.listeners2;

import com.almelor.onedios.activity.CardViewActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CardViewDismissCallback implements Response.ErrorListener {
    public final CardViewActivity activity;

    public CardViewDismissCallback(CardViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.dismiss();
        activity.networkErrorHandler.showInternetDialog();
    }
}
