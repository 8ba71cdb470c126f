/*
 * Handles the choice in the profile image dialog. The chosen option label is matched against the
 * "Take Photo", "Choose from Library" and "Cancel" texts. Each of the first two builds a b_2 for
 * the activity, sets field a to the matching a_2 value and c to true, then calls a().
 */
package app.listeners2;

import android.content.DialogInterface;

import com.almelor.onedios.activity.ProfileActivity;

import app.core3.StoragePermissionHelper;
import c6.b_2;
import d6.a_2;

public final class ProfileImageDialogListener implements DialogInterface.OnClickListener {
    public final ProfileActivity activity;
    public final CharSequence[] options;

    public ProfileImageDialogListener(final ProfileActivity activity, final CharSequence[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // Storage permission is checked on every tap, including Cancel, before the option is
        // matched.
        final boolean result = StoragePermissionHelper.checkStoragePermission(activity);
        // Matching is done on the exact label text, so the labels in the options array must be
        // spelled the same way.
        if (options[item].equals("Take Photo")) {
            // Without permission the tap does nothing and the dialog is not dismissed here.
            if (result) {
                final b_2 picker = new b_2(activity);
                picker.a = a_2.CAMERA;
                picker.c = true;
                picker.a();
            }
        } else if (options[item].equals("Choose from Library")) {
            if (result) {
                final b_2 picker = new b_2(activity);
                picker.a = a_2.GALLERY;
                picker.c = true;
                picker.a();
            }
        } else if (options[item].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
