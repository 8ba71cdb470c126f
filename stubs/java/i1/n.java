package i1;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import java.util.Collections;
import java.util.Map;

/** Shrunk name of Volley's Request: field u = the retry policy, l() = getHeaders(). */
public abstract class n<T> extends Request<T> {
    public RetryPolicy u;

    public n(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    public Map<String, String> l() {
        return Collections.emptyMap();
    }

    @Override
    public Map<String, String> getHeaders() {
        return l();
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return u != null ? u : super.getRetryPolicy();
    }
}
