/*
 * Shows a full-screen, non-cancelable dialog for a lost or slow connection, with a retry button
 * that calls the RetryCallback. The two show methods differ only in their layout. Each builds a
 * new Dialog, stores it in the dialog field and shows it, so the field always points at the latest
 * dialog shown.
 */
package app.core3;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import com.almelor.onedios.R;

public final class NetworkDialog {


    public Dialog dialog;
    public final RetryCallback callback;

    public final Context context;

    /**
     * This is called on each tap of the retry button. The dialog is not closed here, so the
     * callback decides whether to dismiss it through the dialog field.
     */
    public interface RetryCallback {
        void onRetry();
    }

    public NetworkDialog(Context context, Dialog dialog, RetryCallback callback) {
        this.context = context;
        this.dialog = dialog;
        this.callback = callback;
    }

    public final void showInternetDialog() {
        this.dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.onBackPressed();
        // Feature 1 is Window.FEATURE_NO_TITLE. With the transparent background and the -1 by -1
        // (match parent) window size, the layout fills the screen.
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.internet_dailog);
        dialog.getWindow().setLayout(-1, -1);
        dialog.getWindow().getAttributes().windowAnimations = R.style.diologIntertnet;
        ((LinearLayout) this.dialog.findViewById(R.id.retryBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkDialog.this.callback.onRetry();
            }
        });
        this.dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Consumes only the release of the back key (key code 4, action up) and shows a
                // toast instead; every other key event passes through.
                if (i != 4 || keyEvent.getAction() != 1) {
                    return false;
                }
                BaseActivity.showToast(NetworkDialog.this.context, "There is no way back!");
                return true;
            }
        });
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.show();
    }

    public final void showSlowInternetDialog() {
        // Same setup as showInternetDialog, but with the slow-connection layout.
        this.dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.onBackPressed();
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.slow_internet_dailog);
        dialog.getWindow().setLayout(-1, -1);
        dialog.getWindow().getAttributes().windowAnimations = R.style.diologIntertnet;
        ((LinearLayout) this.dialog.findViewById(R.id.retryBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkDialog.this.callback.onRetry();
            }
        });
        this.dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i != 4 || keyEvent.getAction() != 1) {
                    return false;
                }
                BaseActivity.showToast(NetworkDialog.this.context, "There is no way back!");
                return true;
            }
        });
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.show();
    }
}
