package app.consumer.request;

import com.almelor.onedios.ConsumerRequest.ConsumerRequestAddress_Activity;

public final class PinCodeErrorListener implements i1.p_2.a_2 {
    public final ConsumerRequestAddress_Activity Activity;

    public PinCodeErrorListener(ConsumerRequestAddress_Activity consumerRequestAddress_activity) {
        Activity = consumerRequestAddress_activity;
    }

    @Override
    public final void a() {
        // Closes the dialog only; area, state and city stay as the text watcher cleared them.
        Activity.progressDialog.dismiss();

    }
}
