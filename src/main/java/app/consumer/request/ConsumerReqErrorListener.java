package app.consumer.request;

import com.almelor.onedios.ConsumerRequest.ConsumerReqSelectDateAndTime;

public final class ConsumerReqErrorListener implements i1.p_2.a_2 {

    public final ConsumerReqSelectDateAndTime Activity;

    public ConsumerReqErrorListener(ConsumerReqSelectDateAndTime consumerReqSelectDateAndTime) {
        this.Activity = consumerReqSelectDateAndTime;
    }

    @Override
    public final void a() {
        // Only closes the progress dialog; the failure is not shown to the user.
        Activity.progressDialog3.dismiss();
    }
}
