package app.listeners2;


import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import java.util.List;

/**
 * A single shared instance with no state. getCurrentTimeout() and getCurrentRetryCount() return
 * 50000 and retry() passes the error back.
 */
public final class FallbackRequestPolicy implements RetryPolicy, y7.h2_2 {
   public static final FallbackRequestPolicy instance = new FallbackRequestPolicy();

   @Override
   public Object a() {
      List flags = y7.d0_2.a;
      return com.google.android.gms.internal.measurement.ia_2.l.get()
              .G();
   }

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
