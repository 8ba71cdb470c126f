package app.listeners2;

import com.google.android.gms.internal.measurement.FlagsSupplier;

import java.util.List;

import config.ConfigProvider;
import config.ConfigValues;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * A shared singleton. Initial and maximum timeout are both 50000, and onRetry does nothing, so no
 * state changes between attempts.
 */
public final class DefaultRetryPolicy implements RetryPolicy, ConfigProvider {

    public static final DefaultRetryPolicy instance = new DefaultRetryPolicy();

    @Override
    public Object getPayload() {
        List values = ConfigValues.values;
        return FlagsSupplier.instance.get().value();
    }

    @Override
    public int getInitialTimeoutMs() {
        return 50000;
    }

    @Override
    public int getMaxTimeoutMs() {
        return 50000;
    }

    @Override
    public void onRetry(VolleyError error) {
    }
}
