package x1;

import app.resource.g_2;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

/** Shrunk name of Glide's VideoDecoder: d = TARGET_FRAME. */
public final class x_2 {
    public static final g_2<Long> d = new g_2<>(VideoDecoder.TARGET_FRAME);

    private x_2() {
    }
}
