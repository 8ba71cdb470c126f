/*
 * Volley error callback that just calls dismiss() on the product details fragment; the VolleyError
 * is never read, so every failure kind is handled alike.
 */
package app.listeners3;

import com.almelor.onedios.fragments.MyProductDetailsFragment;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DismissDialogListener implements Response.ErrorListener {

    public final MyProductDetailsFragment fragment;

    public DismissDialogListener(MyProductDetailsFragment myProductDetailsFragment) {
        this.fragment = myProductDetailsFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.fragment.dismiss();
    }
}
