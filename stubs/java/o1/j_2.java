package o1;

import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;

/** Shrunk name of Glide's HttpUrlFetcher. */
public class j_2 extends HttpUrlFetcher {
    public j_2(GlideUrl url, int timeout) {
        super(url, timeout);
    }
}
