package n1;

import com.bumptech.glide.load.Options;

/** Shrunk name of Glide's Options as the encoders get them (the same class as app.resource.h_2). */
public final class h_2 extends app.resource.h_2 {
    public h_2(Options options) {
        super(options);
    }
}
