package l6;

import com.google.android.datatransport.runtime.TransportContext;

/** Shrunk helper of datatransport: a() = TransportContext.builder(). */
public final class s_2 {
    private s_2() {
    }

    public static j_2.a_2 a() {
        return new j_2.a_2(TransportContext.builder());
    }
}
