package v1;

import java.io.InputStream;
import java.net.URL;

import app.resource.h_2;

import u1.f_2;
import u1.n;
import u1.o_2;
import u1.r;

public final class e_2 implements n<URL, InputStream> {

    public final n<f_2, InputStream> a;

    @Override
    public boolean b(URL url) {
        // Every URL is accepted.
        return true;
    }

    public e_2(n<f_2, InputStream> urlLoader) {
        this.a = urlLoader;
    }

    @Override
    public n.a_2<InputStream> a(URL url, int width, int height, h_2 options) {
        // The URL is wrapped and passed on with the same size and options.
        return this.a.a(new f_2(url), width, height, options);
    }


    public static final class a_2 implements o_2<URL, InputStream> {

        @Override
        public n<URL, InputStream> b(r multiFactory) {
            // The delegate is fetched once, when this factory builds the loader.
            return new e_2(multiFactory.c(f_2.class, InputStream.class));
        }
    }
}
