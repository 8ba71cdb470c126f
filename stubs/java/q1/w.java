package q1;

import com.bumptech.glide.load.engine.Resource;

/** Shrunk name of Glide's Resource. */
public interface w<Z> extends Resource<Z> {
}
