package app.consumer.request;

import com.almelor.onedios.ConsumerRequest.ConsumerRequestAddress_Activity;

public final class ConsumerRequestAddressErrorListener implements i1.p_2.a_2 {
    public final ConsumerRequestAddress_Activity Activity;

    public ConsumerRequestAddressErrorListener(ConsumerRequestAddress_Activity consumerRequestAddress_activity) {
        Activity = consumerRequestAddress_activity;
    }

    @Override
    public final void a() {
        // Closes the progress dialog only; the failure is not shown to the user.
        Activity.progressDialog.dismiss();
    }
}
