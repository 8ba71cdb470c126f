/*
 * A single shared instance that serves both as a Volley RetryPolicy and as an h2_2 whose a()
 * returns the result of a() on the object held in ca_2.l.
 */
package app.cart;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.measurement.ca_2;
import com.google.android.gms.internal.measurement.fa_2;

import java.util.List;

import y7.d0_2;
import y7.h2_2;

/**
 * Stateless shared singleton. getCurrentTimeout and getCurrentRetryCount both return 50000, and
 * retry passes the error it receives back.
 */
public final class SessionConfig implements RetryPolicy, h2_2 {
    public final static SessionConfig INSTANCE = new SessionConfig();

    @Override
    public Object a() {
        List values = d0_2.a;
        fa_2 config = ca_2.l.get();
        return config.a();
    }

    @Override
    public int getCurrentTimeout() {
        // Volley reads this value as milliseconds.
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        // Volley stops retrying as soon as retry throws, so the first failure ends the request and
        // the retry count is never used.
        throw error;
    }
}
