package app.listeners2;

import com.almelor.onedios.activity.CardViewActivity;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * getCurrentTimeout() and getCurrentRetryCount() return 50000, as in FilterProductsRequestPolicy,
 * but retry() throws instead of dismissing.
 */
public final class CardViewRequestPolicy implements RetryPolicy {
   public final CardViewActivity activity;

   public CardViewRequestPolicy(CardViewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final int getCurrentTimeout() {
      return 50000;
   }

   @Override
   public final int getCurrentRetryCount() {
      return 50000;
   }

   @Override
   public final void retry(VolleyError error) throws VolleyError {
      // Propagates the error instead of retrying.
      throw error;
   }
}
