/*
 * Defers starting the dialog activity so it can run later as a Runnable.
 */
package dialog;

import android.app.Activity;
import android.net.Uri;

import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;

import java.util.ArrayList;

public final class DialogStarter implements Runnable {
    public final Activity activity;
    public final ArrayList items;
    public final String title;
    public final Uri uri;

    public DialogStarter(Activity activity, String title, Uri uri, ArrayList items) {
        this.activity = activity;
        this.title = title;
        this.uri = uri;
        this.items = items;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Starts the activity with whatever InstabugDialogActivity.m1 returns for the stored
        // activity, title, uri and items, passing false as the last argument.
        this.activity.startActivity(InstabugDialogActivity.m1(this.activity, this.title, this.uri, this.items, false));
    }
}
