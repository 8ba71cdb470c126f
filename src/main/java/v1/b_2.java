package v1;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.resource.h_2;

import u1.f_2;
import u1.n;
import u1.o_2;
import u1.r;

public final class b_2 implements n<Uri,InputStream> {

    /**
     * Lookup is case-sensitive: "HTTP" is rejected, and a Uri with no scheme yields null, which is
     * never contained.
     */
    public static final Set<String> b = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));

    public final n<f_2, InputStream> a;

    public b_2(n<f_2,InputStream> glideUrlLoader) {
        this.a = glideUrlLoader;
    }

    @Override
    public n.a_2<InputStream> a(Uri model, int width, int height, h_2 options) {
        // The whole Uri string is wrapped and handed on with unchanged size and options.
        return this.a.a(new f_2(model.toString()), width, height, options);
    }

    @Override
    public boolean b(Uri model) {
        String scheme = model.getScheme();
        return b.contains(scheme);
    }

    public static final class a_2 implements o_2<Uri,InputStream> {

        @Override
        public n<Uri, InputStream> b(r multiFactory) {
            // The delegate loader is fetched once, when this factory builds the loader.
            return new b_2(multiFactory.c(f_2.class, InputStream.class));
        }
    }
}
