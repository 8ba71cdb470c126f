package app.consumer.request;

import com.almelor.onedios.ConsumerRequest.ConsumerRequestDescriptionAgreement_Activity;

/**
 * Error callback that closes the progress dialog, so a failed request doesn't leave it showing.
 */
public final class DismissProgressListener implements i1.p_2.a_2 {
    public final ConsumerRequestDescriptionAgreement_Activity activity;

    @Override
    public void a() {
        activity.progressDialog5.dismiss();
    }

    public DismissProgressListener(ConsumerRequestDescriptionAgreement_Activity activity) {
        this.activity = activity;
    }
}
