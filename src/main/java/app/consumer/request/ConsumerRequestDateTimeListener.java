/*
 * Connects ActionListAdapter's action callback to ConsumerRequestDateandTime_Activity by holding
 * it in a field; the class adds no methods of its own beyond the constructor.
 */
package app.consumer.request;

import com.almelor.onedios.ConsumerRequest.ConsumerRequestDateandTime_Activity;

import app.timeline.ActionListAdapter;

public final class ConsumerRequestDateTimeListener implements ActionListAdapter.ActionListener {
    public final ConsumerRequestDateandTime_Activity Activity;

    public ConsumerRequestDateTimeListener(ConsumerRequestDateandTime_Activity consumerRequestDateandTime_activity) {
        Activity = consumerRequestDateandTime_activity;
    }

}
