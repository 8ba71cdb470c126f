package u1;

import com.bumptech.glide.load.model.GlideUrl;

import java.net.URL;

/** Shrunk name of Glide's GlideUrl. */
public class f_2 extends GlideUrl {
    public f_2(String url) {
        super(url);
    }

    public f_2(URL url) {
        super(url);
    }
}
