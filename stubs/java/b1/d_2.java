package b1;

import android.net.Uri;
import android.view.InputEvent;

/**
 * Stand-in for the ads library's measurement manager (an ad service, not rebuilt): a() = the API's
 * status, b() registers a source, c() a trigger. a_2 = the manager on a device without ad services:
 * the API is off (0) and it refuses registrations.
 */
public abstract class d_2 {
    public abstract Integer a();

    public abstract void b(Uri attributionSource, InputEvent event);

    public abstract void c(Uri trigger);

    public static final class a_2 extends d_2 {
        @Override
        public Integer a() {
            return 0;
        }

        @Override
        public void b(Uri attributionSource, InputEvent event) {
            throw new IllegalStateException("Measurement is not available on this device");
        }

        @Override
        public void c(Uri trigger) {
            throw new IllegalStateException("Measurement is not available on this device");
        }
    }
}
