package androidx.appcompat.app;

import android.content.Context;

/** Shrunk name of AlertDialog; nested a_2 = AlertDialog.Builder with a() = create(). */
public class b_2 extends AlertDialog {
    protected b_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context) {
            super(context);
        }

        public AlertDialog a() {
            return create();
        }
    }
}
