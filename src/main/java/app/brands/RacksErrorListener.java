/*
 * Handles a failed racks request by setting the fragment's destination count to zero and then
 * showing its no-internet dialog.
 */
package app.brands;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RacksErrorListener implements Response.ErrorListener {

    public final ShopFragment fragment;

    public RacksErrorListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.destinationCount = 0;
        fragment.locationDialog.showInternetDialog();
    }
}
