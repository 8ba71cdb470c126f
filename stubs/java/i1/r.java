package i1;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/** Shrunk name of Volley's RetryPolicy: q() = getCurrentTimeout, t() = getCurrentRetryCount, x() = retry. */
public interface r extends RetryPolicy {
    int q();

    int t();

    void x(u_2 error) throws u_2;

    @Override
    default int getCurrentTimeout() {
        return q();
    }

    @Override
    default int getCurrentRetryCount() {
        return t();
    }

    @Override
    default void retry(VolleyError error) throws VolleyError {
        x(error instanceof u_2 ? (u_2) error : new u_2(error));
    }
}
