package n1;

import com.bumptech.glide.load.Encoder;

/** Shrunk name of Glide's Encoder. */
public interface d_2<T> extends Encoder<T> {
}
