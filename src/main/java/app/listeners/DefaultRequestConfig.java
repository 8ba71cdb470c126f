/*
 * Volley retry policy exposed as INSTANCE, which the static block creates. It reports fixed limits
 * and rethrows every error passed to retry(), so Volley never re-sends a request that uses it.
 */
package app.listeners;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.measurement.xb_2;

import java.util.List;

public final class DefaultRequestConfig implements RetryPolicy, y7.h2_2 {

  public static final DefaultRequestConfig INSTANCE;

  static {
    DefaultRequestConfig 	c;
    c = new DefaultRequestConfig();
    INSTANCE = c;
  }

  @Override
  public Object a() {
    List flagList= y7.d0_2.a;
    Object token= xb_2.l.get().b();
    return token;
  }

  @Override
  public int getCurrentTimeout() {
    // getCurrentTimeout() and getCurrentRetryCount() both return the same fixed value, 50000.
    return 50000;
  }

  @Override
  public int getCurrentRetryCount() {
    return 50000;
  }

  @Override
  public void retry(VolleyError volleyError) throws VolleyError {
    // Throwing here tells Volley to give up and hand this error to the request's error listener.
    throw volleyError;
  }
}
