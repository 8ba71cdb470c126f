package v1;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import app.resource.h_2;

import u1.n;
import u1.o_2;
import u1.r;

import x1.x_2;

public final class d_2 implements n<Uri,InputStream> {
    public final Context a;

    @Override
    public n.a_2<InputStream> a(Uri model, int width, int height, h_2 options) {
        boolean isWithinAndroidMinThumbnailSize = true;
        // Same limit as c_2: at most 512x384, and no Integer.MIN_VALUE size.
        if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
            isWithinAndroidMinThumbnailSize = false;
        }

        if (isWithinAndroidMinThumbnailSize) {
            Long frameTimeMicros = options.c(x_2.d);
            // Check for null first, because == -1 unboxes the Long and would throw on null. Any
            // value other than -1 declines.
            if (frameTimeMicros != null && frameTimeMicros == -1) {

                return new n.a_2<>(new app.cache.ObjectKey(model), p1.a_2.d(this.a, model, new p1.a_2.b_2(this.a.getContentResolver())));
            }
        }
        return null;

    }

    @Override
    public boolean b(Uri model) {
        // This is the exact complement of c_2: only URIs with a "video" segment.
        return be.a_2.c(model) && model.getPathSegments().contains("video");
    }

    public d_2(Context context) {
        // The application context is kept so the caller's context is not held.
        this.a = context.getApplicationContext();
    }

    public static final class a_2 implements o_2<Uri, InputStream> {
        public final Context a;

        public a_2(Context context) {
            this.a = context;
        }

        @Override
        public n<Uri, InputStream> b(r multiFactory) {
            return new d_2(a);
        }
    }
}
