/*
 * Copies the fields of the clicked saved address into the activity's order fields, which
 * ActivateSubmitTouchListener later passes to the update-order query. Source and target names do
 * not line up, so the assignments below are the only record of which address field feeds which
 * query parameter.
 */
package com.almelor.onedios.activity;

import app.base.BaseActivity;
import app.callbacks.ItemClickListener2;

import java.io.UnsupportedEncodingException;

public final class AddressSelectListener implements ItemClickListener2 {

    public final ActivateProductActivit outer;

    public AddressSelectListener(ActivateProductActivit outer) {
        this.outer = outer;
    }
    @Override
    public final void onItemClick(int data) {

        ActivateProductActivit activity = this.outer;
        activity.setupModelNoInput();
        try {
            // An out-of-range index makes this first get throw, so no field changes and the error
            // is logged instead.
            activity.stateId = activity.addresses.get(data).code;
            activity.orderStatus = activity.addresses.get(data).title;
            activity.pincodeId = activity.addresses.get(data).type;
            activity.areaId = activity.addresses.get(data).address;
            activity.userName = activity.addresses.get(data).city;
            BaseActivity.logDebug("stratsgjx", activity.userName);
            activity.houseNumber = activity.addresses.get(data).state;
            activity.countryId = activity.addresses.get(data).image;
            BaseActivity.logDebug("strarea_idatsgjx", activity.countryId);
        } catch (Exception e) {
            try {
                activity.errorLogger.logError(e, activity.userId, "ActivateProductActivity.java", "myAddressesApi");
            } catch (UnsupportedEncodingException encodingError) {
                e.printStackTrace();
            }
        }
    }
}
