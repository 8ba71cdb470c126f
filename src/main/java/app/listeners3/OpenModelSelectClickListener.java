/*
 * Opens ModelNoSelectActivity with the fragment's categoryId as productId and its brandId, but
 * only while status equals "Pending"; other statuses ignore the click. Request code 101 returns
 * the selection to the fragment.
 */
package app.listeners3;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.activity.ModelNoSelectActivity;
import com.almelor.onedios.fragments.MyProductDetailsFragment;

public final class OpenModelSelectClickListener implements View.OnClickListener {
	public final MyProductDetailsFragment fragment;

	public OpenModelSelectClickListener(MyProductDetailsFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view) {
		MyProductDetailsFragment fragment = this.fragment;
		if (fragment.status.equals("Pending")) {
			Intent intent = new Intent(fragment.getActivity(), ModelNoSelectActivity.class);
			intent.putExtra("productId", fragment.categoryId);
			intent.putExtra("brandId", fragment.brandId);
			fragment.startActivityForResult(intent, 101);
		}
	}
}
