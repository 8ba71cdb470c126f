package app.brands;

import i1.p_2;

/**
 * Error callback that only calls dismiss(), as the success path also does first.
 */
public final class DismissErrorListener implements p_2.a_2 {
    public final ShopFragment fragment;
    public DismissErrorListener(final ShopFragment category) {
        this.fragment = category;
    }
    @Override
    public final void a() {
        this.fragment.dismiss();
    }
}
