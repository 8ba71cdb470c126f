/*
 * A single shared instance serves as a Volley retry policy and also implements y7.h2_2. As a
 * policy it gives a 50000 ms timeout and reports a retry count of 50000.
 */
package app.listeners2;

import java.util.List;


import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class ConfigProvider implements y7.h2_2, RetryPolicy {
   public static final ConfigProvider INSTANCE = new ConfigProvider();

   @Override
   public Object a() {
      List values = y7.d0_2.a;
      // Reads the current value from the shared measurement flags
      return com.google.android.gms.internal.measurement.ia_2.l.get().G();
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
      // Rethrowing at once tells Volley to stop, so a request using this policy is never retried.
      throw error;
   }
}
