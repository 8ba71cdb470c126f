/*
 * Handles a failed filter request by closing the fragment's progressDialog13. Only when the device
 * has no network connection does it also toast the Internetcheck string; any other failure closes
 * the dialog silently.
 */
package app.listeners3;

import com.almelor.onedios.R;
import com.almelor.onedios.fragments.FilterProductFragment;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.base.BaseFragment;

public final class FilterNoInternetListener implements Response.ErrorListener {
    public final FilterProductFragment fragment;

    public FilterNoInternetListener(FilterProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.progressDialog13.dismiss();
        if (!fragment.isNetworkConnected()) {
            BaseFragment.showFragmentToast(fragment.getContext(), fragment.getString(R.string.Internetcheck));
        }
    }
}
