package app.listeners2;

import com.almelor.onedios.activity.FilterProductsActivity;
import i1.RetryPolicy;
import i1.VolleyError;

/**
 * q() and t() both return 50000. retry() only dismisses the activity.
 */
public final class FilterProductsRequestPolicy implements RetryPolicy {
   public final FilterProductsActivity activity;

   public FilterProductsRequestPolicy(FilterProductsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final int q() {
      return 50000;
   }

   @Override
   public final int t() {
      return 50000;
   }

   @Override
   public final void retry(VolleyError error) {
      this.activity.dismiss();
   }
}
