package app.image;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Result of an image load, as a Glide request listener. The loader's result goes to
 * onResourceReady or onLoadFailed; each result name hands on to the next, so a callback overrides
 * whichever name it uses.
 */
public interface ImageLoadCallback<T> extends RequestListener<T> {
    @Override
    default boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        onResourceReady(resource);
        return false;
    }

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        onLoadFailed();
        return false;
    }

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
