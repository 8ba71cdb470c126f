/*
 * Callback that receives a named method's result string and an indicator flag.
 */
package app.listener2;

public interface ResultListener {
    void onResult(String method, String result, boolean showIndicator);
}
