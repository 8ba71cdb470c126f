/*
 * Click handler that records whether a radio button is checked as an int flag in the activity's
 * agreed field.
 */
package app.listeners;

import android.view.View;
import android.widget.RadioButton;

import com.almelor.onedios.requestandProductRegistration.ConsumerRequestHelpAgreement_Activity;

public final class HelpAgreementCheckListener implements View.OnClickListener {
    public final ConsumerRequestHelpAgreement_Activity activity;

    public HelpAgreementCheckListener(ConsumerRequestHelpAgreement_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ConsumerRequestHelpAgreement_Activity act = activity;
        // The clicked view must be a RadioButton; any other view type throws ClassCastException
        // here.
        boolean checked = ((RadioButton) view).isChecked();
        // Checked gives 1 and unchecked gives 0.
        int i = checked ? 1 : 0;
        act.agreed = i;
    }
}
