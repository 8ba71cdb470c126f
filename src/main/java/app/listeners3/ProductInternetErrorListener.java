package app.listeners3;

import app.base.BaseFragment;
import com.almelor.onedios.R;
import com.almelor.onedios.fragments.MyProductDetailsFragment;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Shows the internet check message when the request fails without a connection.
 */
public final class ProductInternetErrorListener implements Response.ErrorListener {
    public final MyProductDetailsFragment fragment;

    /**
     * Constructs a new ProductInternetErrorListener.
     *
     * @param fragment The instance of MyProductDetailsFragment.
     */
    public ProductInternetErrorListener(MyProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Shows nothing while connected, so a failure with a working connection passes without any
        // message.
        if (!fragment.isNetworkConnected()) {
            BaseFragment.showFragmentToast(fragment.getActivity(), fragment.getString(R.string.Internetcheck));
        }
    }
}
