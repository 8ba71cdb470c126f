package v1;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import app.resource.h_2;

import u1.n;
import u1.o_2;
import u1.r;

public final class c_2 implements n<Uri,InputStream> {
    public final Context a;

    @Override
    public n.a_2<InputStream> a(Uri uri, int width, int height, h_2 options) {
        // Integer.MIN_VALUE in either dimension fails, and so does anything over 512x384. For
        // example, 512x384 passes and 513x100 fails.
        boolean isWithinAndroidMinThumbnailSize = (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384);
        n.a_2 loadData;
        if (isWithinAndroidMinThumbnailSize) {
            loadData = new n.a_2<>(new app.cache.ObjectKey(uri), p1.a_2.d(this.a, uri, new p1.a_2.a_3(this.a.getContentResolver())));
        }else {
            // Null means this loader declines the request.
            loadData = null;
        }
        return loadData;
    }

    @Override
    public boolean b(Uri uri) {
        // A path segment must equal "video" exactly; such URIs are left to d_2.
        return be.a_2.c(uri) && !uri.getPathSegments().contains("video");
    }

    public c_2(Context context) {
        // The application context is kept so the caller's context is not held.
        this.a = context.getApplicationContext();
    }

    public static final class a_2 implements o_2<Uri,InputStream> {

        public final Context a;

        public a_2(Context context) {
            this.a = context;
        }

        @Override
        public n<Uri, InputStream> b(r multiFactory) {
            return new c_2(a);
        }
    }
}
