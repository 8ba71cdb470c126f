package r1;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/** Shrunk name of Glide's ArrayPool. */
public interface b_2 extends ArrayPool {
}
