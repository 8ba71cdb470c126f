/*
 * Single-method callback that receives a result as a boxed Boolean, which may therefore be null.
 */
package app.callback;

public interface BooleanCallback {
    void onResult(Boolean result);
}
