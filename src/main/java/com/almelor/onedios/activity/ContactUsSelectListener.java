/*
 * Applies a request-type choice from the contact screen's dialog after a 320 ms delay. The chosen
 * row's title is written into requestTypeText and coloured with colorPrimary, the adapter is
 * refreshed, and the dialog is dismissed.
 */
package com.almelor.onedios.activity;

import android.os.Handler;

import app.model2.SearchResult;

import com.almelor.onedios.R;

import app.callbacks.AreaSelectionListener;

import java.util.ArrayList;

public final class ContactUsSelectListener implements AreaSelectionListener {

    public final ContactUsActivity activity;
    public final ArrayList items;

    public ContactUsSelectListener(ContactUsActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onItemSelected(final int position) {
        Handler handler = new Handler();
        // The position is resolved against items only when the runnable runs, so the list must
        // still hold that row 320 ms after the tap.
        handler.postDelayed(new Runnable() {
            public void run() {
                // Get the label of the selected item for display
                ContactUsActivity a = activity;
                a.getClass();
                String label = ((SearchResult) items.get(position)).title;
                a = activity;
                a.getClass();
                String typeCode = ((SearchResult) items.get(position)).code;
                activity.requestTypeText.setText(label);
                activity.requestTypeText.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                activity.requestTypeAdapter.notifyDataSetChanged();
                // The dialog is dismissed last, after the text and the adapter have been updated.
                activity.requestTypeDialog.dismiss();
            }
        }, 320);
    }
}
