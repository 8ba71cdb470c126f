/*
 * Binds ProblemAdapter's problem callback to ConsumerRequest_Activity, keeping the activity in a
 * field; no methods are declared beyond the constructor.
 */
package app.consumer.request;

import com.almelor.onedios.ConsumerRequest.ConsumerRequest_Activity;

import o2.ProblemAdapter;

public final class ConsumerRequestActivityListener implements ProblemAdapter.ProblemListener {
    public final ConsumerRequest_Activity activity;

    public ConsumerRequestActivityListener(ConsumerRequest_Activity request_activity) {
        activity = request_activity;
    }

}
