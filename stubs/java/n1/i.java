package n1;

import com.bumptech.glide.load.ResourceDecoder;

/** Shrunk name of Glide's ResourceDecoder. */
public interface i<T, R> extends ResourceDecoder<T, R> {
}
