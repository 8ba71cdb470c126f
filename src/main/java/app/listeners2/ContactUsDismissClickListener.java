/*
 * Click listener that dismisses the contact-us activity's requestTypeDialog and does nothing more.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.ContactUsActivity;

public final class ContactUsDismissClickListener implements View.OnClickListener {
    public final ContactUsActivity activity;

    public ContactUsDismissClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestTypeDialog.dismiss();
    }
}
