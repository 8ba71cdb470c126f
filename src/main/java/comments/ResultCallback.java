/*
 * Reports an asynchronous outcome, either as a typed result or as a failure.
 */
package comments;

public interface ResultCallback<T> {

    void onSuccess(T result);

    void onError(Throwable error);

}
