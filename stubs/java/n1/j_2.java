package n1;

import java.io.File;

import q1.w;

/** Shrunk name of Glide's ResourceEncoder, as CoreUtils.kt implements it: c = encode, b = getEncodeStrategy. */
public interface j_2<T> {
    boolean c(w<T> data, File file, h_2 options);

    c_2 b(h_2 options);
}
