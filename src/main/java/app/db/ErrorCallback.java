/*
 * Callback interface that reports a failure to its implementer as a message string.
 */
package app.db;

public interface ErrorCallback<T> {

    void onError(String errorMessage);
}
