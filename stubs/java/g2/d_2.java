package g2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Shrunk name of Glide's RequestListener: a(resource) = onResourceReady, b() = onLoadFailed. Both
 * leave the result to the target (return false).
 */
public interface d_2<R> extends RequestListener<R> {
    void a(R resource);

    void b();

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        a(resource);
        return false;
    }

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        b();
        return false;
    }
}
