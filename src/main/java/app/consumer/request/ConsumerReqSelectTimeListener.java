/*
 * Ties AppointmentDateAdapter's date-select callback to the date-and-time activity; the class
 * declares no methods of its own beyond its constructor.
 */
package app.consumer.request;

import com.almelor.onedios.ConsumerRequest.ConsumerReqSelectDateAndTime;

import o2.AppointmentDateAdapter;

public final class ConsumerReqSelectTimeListener implements AppointmentDateAdapter.DateSelectListener {
    public final ConsumerReqSelectDateAndTime Activity;

    public ConsumerReqSelectTimeListener(ConsumerReqSelectDateAndTime consumerReqSelectDateAndTime) {
        Activity = consumerReqSelectDateAndTime;
    }
}
