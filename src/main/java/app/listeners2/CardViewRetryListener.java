/*
 * On any Volley failure for the cart screen it only calls the activity's dismiss(); the error
 * itself is neither examined nor reported.
 */
package app.listeners2;

import com.almelor.onedios.activity.CardViewActivity;

import com.android.volley.Response;

public final class CardViewRetryListener implements Response.ErrorListener {
   public final CardViewActivity activity;

   public CardViewRetryListener(CardViewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onErrorResponse(com.android.volley.VolleyError error) {
      activity.dismiss();
   }

}
