package mk;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

/**
 * Shrunk name of Picasso's RequestCreator: a() = centerCrop, d() = fit (callers chain it before
 * centerCrop, which needs a size), e(transformation) = transform, c(imageView) = into; field c =
 * deferred (what fit() sets) and
 * field b = the request data, whose a(width, height) = resize.
 */
public final class w {
    private final RequestCreator creator;
    public final Data b = new Data();
    public boolean c;

    w(RequestCreator creator) {
        this.creator = creator;
    }

    public w a() {
        creator.centerCrop();
        return this;
    }

    public w d() {
        c = true;
        return this;
    }

    public w e(Transformation transformation) {
        creator.transform(transformation);
        return this;
    }

    public void c(ImageView target) {
        if (c) {
            creator.fit();
        }
        creator.into(target);
    }

    public final class Data {
        public Data a(int targetWidth, int targetHeight) {
            creator.resize(targetWidth, targetHeight);
            return this;
        }
    }
}
