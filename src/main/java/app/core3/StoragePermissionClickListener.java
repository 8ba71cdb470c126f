/*
 * Dialog button listener that asks for the read-external-storage permission when clicked.
 */
package app.core3;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import app.base.BaseActivity;

public final class StoragePermissionClickListener implements DialogInterface.OnClickListener {
	 public final Context context;

	public StoragePermissionClickListener(BaseActivity baseActivity) {
		this.context = baseActivity;
	}

	@TargetApi(16) @Override // android.content.DialogInterface.OnClickListener
	public final void onClick(DialogInterface dialogInterface, int i) {
		// The context must be an Activity, which the constructor ensures by taking a BaseActivity.
		// 123 is the same request code that StoragePermissionHelper uses.
		ActivityCompat.requestPermissions((Activity) this.context, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 123);
	}
}
