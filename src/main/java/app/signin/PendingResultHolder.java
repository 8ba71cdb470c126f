package app.signin;

import com.google.android.gms.common.api.Result;

/**
 * Callback that receives a Result.
 */
public interface PendingResultHolder<R> {
    void onResult(Result result);
}
