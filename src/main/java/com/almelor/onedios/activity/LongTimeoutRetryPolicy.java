package com.almelor.onedios.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Returns 50000 from both getCurrentTimeout and getCurrentRetryCount, and its error hook retry
 * passes the error back.
 */
public final class LongTimeoutRetryPolicy implements RetryPolicy {
   @Override
   public int getCurrentTimeout() {
      return 50000;
   }

   @Override
   public int getCurrentRetryCount() {
      return 50000;
   }

   @Override
   public void retry(VolleyError error) throws VolleyError {
      throw error;
   }
}
