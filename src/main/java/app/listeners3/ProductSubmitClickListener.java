/*
 * Starts the upload flow for document type 5. It sets documentType and runs checkPermissions. If
 * permissionGranted is 1, it shows the upload options when otherPath2 is set and otherwise
 * requests camera permission.
 */
package app.listeners3;

import android.view.View;

import com.almelor.onedios.fragments.MyProductDetailsFragment;

public final class ProductSubmitClickListener implements View.OnClickListener {
	public final MyProductDetailsFragment fragment;
	public ProductSubmitClickListener(MyProductDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		MyProductDetailsFragment detailsFragment = this.fragment;
		// Set first, so the type is in place before the permission check and the upload calls run.
		detailsFragment.documentType = 5;
		detailsFragment.checkPermissions();
		if (detailsFragment.permissionGranted == 1) {
			if (detailsFragment.otherPath2 != null) {
				MyProductDetailsFragment.showUploadOptions(detailsFragment);
			} else {
				MyProductDetailsFragment.requestCameraPermission(detailsFragment);
			}
		}
	}
}
