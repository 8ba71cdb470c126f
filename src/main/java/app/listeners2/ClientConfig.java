/*
 * A Volley retry policy shared through one static instance. It also implements the y7.h2_2
 * interface through a().
 */
package app.listeners2;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import java.util.List;

/**
 * Shared single instance. getCurrentTimeout() and getCurrentRetryCount() both return 50000, and
 * retry() passes the error back.
 */
public final class ClientConfig implements RetryPolicy, y7.h2_2 {
   /**
    * A single shared instance, so every request given this policy shares the same object.
    */
   public static final ClientConfig INSTANCE = new ClientConfig();

   @Override
   public Object a() {
      List configList = y7.d0_2.a;
      return (int) com.google.android.gms.internal.measurement.ia_2.l.get()
              .K();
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
