/*
 * Starts the upload flow for document type 6. It sets documentType and runs checkPermissions. If
 * permissionGranted is 1, it shows the upload options when otherPath3 is set and otherwise
 * requests camera permission.
 */
package app.listeners3;

import android.view.View;

import com.almelor.onedios.fragments.MyProductDetailsFragment;

public final class ProductCancelClickListener implements View.OnClickListener {
	public final MyProductDetailsFragment fragment;

	public ProductCancelClickListener(MyProductDetailsFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view) {
		MyProductDetailsFragment detailsFragment = this.fragment;
		// Set first, so the type is in place before the permission check and the upload calls run.
		detailsFragment.documentType = 6;
		detailsFragment.checkPermissions();
		if (detailsFragment.permissionGranted == 1) {
			if (detailsFragment.otherPath3 != null) {
				MyProductDetailsFragment.showUploadOptions(detailsFragment);
			} else {
				MyProductDetailsFragment.requestCameraPermission(detailsFragment);
			}
		}
	}
}
