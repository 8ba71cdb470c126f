package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ConsumerRequestHelpAgreement_Activity;

/**
 * Only calls dismiss() on the activity. No message is shown to the user.
 */
public final class HelpAgreementCancelListener implements i1.p_2.a_2 {
    public final ConsumerRequestHelpAgreement_Activity activity;

    public HelpAgreementCancelListener(ConsumerRequestHelpAgreement_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.dismiss();
    }
}
