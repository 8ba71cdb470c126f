package app.listeners2;

import com.almelor.onedios.activity.CardViewActivity;

import app.volley.Response;

public final class CardViewRetryListener implements Response.ErrorListener {
   public final CardViewActivity activity;

   public CardViewRetryListener(CardViewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onError() {
      activity.dismiss();
   }

}
