package s6;

import android.content.Context;

import com.google.firebase.platforminfo.LibraryVersionComponent;

/** Shrunk name of Firebase's LibraryVersionComponent; nested a_2 = its VersionExtractor, a(context) = extract. */
public final class v_2 {
    private v_2() {
    }

    public interface a_2 extends LibraryVersionComponent.VersionExtractor<Context> {
        String a(Context context);

        @Override
        default String extract(Context context) {
            return a(context);
        }
    }
}
