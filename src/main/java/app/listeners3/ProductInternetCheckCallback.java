package app.listeners3;

import app.base.BaseActivity;

import com.almelor.onedios.R;
import com.almelor.onedios.fragments.ProductDeatailsPageFragment;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error listener that shows the Internetcheck toast only when the device is offline at the
 * moment of the error. Errors while connected pass without any message to the user.
 */
public final class ProductInternetCheckCallback implements Response.ErrorListener {
	public final ProductDeatailsPageFragment fragment;

	public ProductInternetCheckCallback(ProductDeatailsPageFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onErrorResponse(VolleyError error) {
		ProductDeatailsPageFragment fragment = this.fragment;
		if (!fragment.isNetworkConnected()) {
			BaseActivity.showToast(fragment, fragment.getString(R.string.Internetcheck));
		}
	}
}
