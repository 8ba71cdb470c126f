/*
 * Click listener that starts no request or navigation. Each tap shows a long toast reading "coming
 * soon..", with the activity as its context, and nothing else happens.
 */
package app.request;

import android.view.View;
import android.widget.Toast;

import com.almelor.onedios.myRequeste.RequestDetails_Activity;

/**
 * Shows a "coming soon" toast.
 */
public final class ComingSoonClickListener implements View.OnClickListener {

        public final RequestDetails_Activity activity;

        public ComingSoonClickListener(RequestDetails_Activity activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(View view) {
            Toast.makeText(activity,"coming soon..",Toast.LENGTH_LONG).show();
        }
    }
