package k1;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;

/**
 * Shrunk name of Glide's RequestBuilder&lt;Drawable&gt;: k(id) = placeholder, f(id) = error,
 * x(listener) = listener, v(imageView) = into.
 */
public final class g_2 {
    private RequestBuilder<Drawable> builder;

    public g_2(RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    public g_2 k(int resourceId) {
        builder = builder.placeholder(resourceId);
        return this;
    }

    public g_2 f(int resourceId) {
        builder = builder.error(resourceId);
        return this;
    }

    public g_2 x(RequestListener<Drawable> listener) {
        builder = builder.listener(listener);
        return this;
    }

    public void v(ImageView view) {
        builder.into(view);
    }
}
