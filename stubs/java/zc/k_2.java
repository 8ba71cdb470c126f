package zc;

import java.lang.ref.WeakReference;

/** Stand-in for the bug-report SDK's base presenter of a report screen (the SDK is not served by a registry): holds its view weakly. */
public abstract class k_2 implements o_2 {
    public Object k;

    public k_2(p_2 view) {
        k = new WeakReference<>(view);
    }

    /** Whether the report may be sent. */
    public abstract boolean p();

    /** The screen's title. */
    public abstract String h();

    /** The comment field's hint. */
    public abstract String a();
}
