package v1;

import java.io.InputStream;
import java.util.ArrayDeque;

import app.resource.g_2;
import app.resource.h_2;

import o1.j_2;

import u1.f_2;
import u1.m_2;
import u1.n;
import u1.o_2;
import u1.r;

public final class a_2 implements n<f_2,InputStream> {

    public static final g_2<Integer> b = g_2.a("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    public final m_2<f_2,f_2> a;

    public a_2(m_2<f_2,f_2> urlCache) {
        this.a = urlCache;
    }

    @Override
    public boolean b(f_2 model) {
        return true;
    }

    @Override
    public n.a_2<InputStream> a(f_2 urlModel, int width, int height, h_2 options) {

        if (a != null) {
            // This key goes back into the shared deque after the lookup, so the store below builds
            // a fresh key.
            m_2.a_2 cacheKey = m_2.a_2.a(urlModel);
            f_2 ky = (f_2) a.a.a(cacheKey);
            ArrayDeque arrayDeque = m_2.a_2.d;
            // The deque is static and shared, and ArrayDeque is not thread-safe, hence the lock.
            synchronized (arrayDeque) {
                arrayDeque.offer(cacheKey);
            }
            if (ky == null) {
                a.a.d(m_2.a_2.a(urlModel), urlModel);
            }else {
                // A stored equal model replaces the argument, so the load uses the cached
                // instance.
                urlModel = ky;
            }
        }
        int timeoutInMillis = options.c(b);
        return new n.a_2<>(urlModel, new j_2(urlModel, timeoutInMillis));
    }

    public static final class a_3 implements o_2<f_2, InputStream> {

        /**
         * Every loader this factory builds shares this one m_2.
         */
        public final m_2<f_2,f_2> a = new m_2<>();

        @Override
        public n<f_2,InputStream> b(r multiFactory) {
            return new v1.a_2(a);
        }
    }
}
