/*
 * Volley error handler for the card view screen that ignores the error and only calls the
 * activity's dismiss().
 */
package app.listeners2;

import com.almelor.onedios.activity.CardViewActivity;

import com.android.volley.Response;

public final class CardViewDismissListener2 implements Response.ErrorListener {

    public final CardViewActivity activity;

    public CardViewDismissListener2(CardViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        this.activity.dismiss();
    }
}
