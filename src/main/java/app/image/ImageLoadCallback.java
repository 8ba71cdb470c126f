package app.image;

/**
 * Result of an image load. The loader calls onResourceReady, onLoadFailed and onLoadCleared; each
 * result name hands on to the next, so a callback overrides whichever name it uses.
 */
public interface ImageLoadCallback<T> {
    default void onResourceReady(T resource) { onSuccess(resource); }
    default void onSuccess(T resource) { onLoaded(resource); }
    default void onLoaded(T resource) { onResponse(resource); }
    default void onResponse(T resource) {
    }

    default void onLoadFailed() { onFailed(); }
    default void onFailed() { onError(); }
    default void onError() { onFailure(); }
    default void onFailure() {
    }

    default void onLoadCleared() {
    }
}
