package com.instabug.library.invocation.invocationdialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

/** Stand-in for the bug-report SDK's invocation dialog screen: shows its title; the SDK's dialog is not rebuilt. */
public class InstabugDialogActivity extends Activity {
    public static Intent m1(Context context, String title, Uri screenshotUri, ArrayList items, boolean fromFeatureRequests) {
        Intent intent = new Intent(context, InstabugDialogActivity.class);
        intent.putExtra("dialog_title", title);
        intent.putExtra("screenshot_uri", screenshotUri);
        intent.putExtra("dialog_items", items);
        intent.putExtra("from_feature_requests", fromFeatureRequests);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the title is read here, so the screenshot uri and items put into the intent by m1
        // are never shown; the SDK's invocation dialog lists those items for the user to pick.
        setTitle(getIntent().getStringExtra("dialog_title"));
    }
}
