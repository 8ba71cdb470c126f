package app.listeners3;

import app.base.BaseActivity;

import com.almelor.onedios.R;
import com.almelor.onedios.fragments.ProductDeatailsPageFragment;

public final class ProductInternetCheckCallback implements i1.p_2.a_2 {
	public final ProductDeatailsPageFragment fragment;

	public ProductInternetCheckCallback(ProductDeatailsPageFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void a() {
		ProductDeatailsPageFragment fragment = this.fragment;
		if (!fragment.isNetworkConnected()) {
			BaseActivity.showToast(fragment, fragment.getString(R.string.Internetcheck));
		}
	}
}
