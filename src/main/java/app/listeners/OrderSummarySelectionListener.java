/*
 * Stores a date picked in the timeline: appointmentDay goes into pendingDetail and urlParam into
 * extraValue.
 */
package app.listeners;

import app.adapters3.TimelineAdapter;
import app.base.BaseActivity;
import com.almelor.onedios.requestandProductRegistration.RequestOrderSummary_Activity;
import p2.AppointmentDate;

public final class OrderSummarySelectionListener implements TimelineAdapter.TimelineDateListener {
    public final RequestOrderSummary_Activity activity;

    public OrderSummarySelectionListener(RequestOrderSummary_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(AppointmentDate date) {
        RequestOrderSummary_Activity act = activity;
        act.pendingDetail = date.appointmentDay;
        act.extraValue = date.urlParam;
        // couponCode gets the same urlParam value as extraValue, so both fields change on every
        // pick.
        act.couponCode = act.extraValue;
        BaseActivity.logDebug("TAG", act.pendingDetail + "," + act.couponCode);
    }
}
