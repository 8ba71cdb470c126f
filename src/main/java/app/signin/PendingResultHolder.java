package app.signin;

/**
 * Callback that receives a u7.c_2 result.
 */
public interface PendingResultHolder<R> {
    void onResult(u7.c_2 result);
}
