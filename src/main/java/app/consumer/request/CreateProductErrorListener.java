package app.consumer.request;

import com.almelor.onedios.ConsumerRequest.ConsumerRequestDateandTime_Activity;

public final class CreateProductErrorListener implements i1.p_2.a_2 {
    public final ConsumerRequestDateandTime_Activity Activity;

    public CreateProductErrorListener(ConsumerRequestDateandTime_Activity consumerRequestDateandTime_activity) {
        Activity = consumerRequestDateandTime_activity;
    }

    @Override
    public final void a() {
        // Closes the dialog only; no message or retry follows a failed request.
        Activity.progressDialog4.dismiss();
    }
}
