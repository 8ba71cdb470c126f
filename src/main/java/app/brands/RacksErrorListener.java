package app.brands;

import com.android.volley.Response;

/**
 * On failure, resets the fragment's onStop field to 0 and dismisses its location dialog.
 */
public final class RacksErrorListener implements Response.ErrorListener {

    public final ShopFragment fragment;

    public RacksErrorListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.onStop = 0;
        fragment.locationDialog.dismiss();
    }
}
