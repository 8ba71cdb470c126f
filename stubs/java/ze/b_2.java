package ze;

import android.app.Activity;

/** Stand-in for the SDK's screen-loading listener that the shrinker merged into CoreUtils: one call per activity lifecycle step. */
public interface b_2 {
    void s(Activity activity, long startTime, long endTime);

    void v(Activity activity, String name, long startTime, long endTime);

    void u();

    void e(Activity activity, long time);

    void n(Activity activity, long time, String name);

    void r(Activity activity, long time);

    void j();

    void k(Activity activity, boolean value);

    void h(Activity activity, long time);

    void l(Activity activity, long time);

    void o(Activity activity, long time);

    void d();

    void f(Activity activity, long time);

    void z(Activity activity, long startTime, long endTime);

    void f();

    void w(Activity activity, long time);

    void i(Activity activity, long startTime, long endTime);

    void y(Activity activity, long time);
}
