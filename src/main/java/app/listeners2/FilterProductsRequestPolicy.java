/*
 * Retry policy for requests made from the filter products screen; a failed attempt ends the
 * request instead of being repeated.
 */
package app.listeners2;

import com.almelor.onedios.activity.FilterProductsActivity;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * getCurrentTimeout() and getCurrentRetryCount() both return 50000. retry() dismisses the activity
 * and throws the error.
 */
public final class FilterProductsRequestPolicy implements RetryPolicy {
   public final FilterProductsActivity activity;

   public FilterProductsRequestPolicy(FilterProductsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final int getCurrentTimeout() {
      // Volley reads this in milliseconds, giving each attempt up to 50 seconds.
      return 50000;
   }

   @Override
   public final int getCurrentRetryCount() {
      return 50000;
   }

   @Override
   public final void retry(VolleyError error) throws VolleyError {
      // Runs before the rethrow, so the screen's dismiss happens even though the error then
      // continues on to the request's error listener.
      this.activity.dismiss();
      throw error;
   }
}
