/*
 * Fills the address form from a pin code lookup reply: after closing progressDialog it takes the
 * first entry of data.pincodes, stores its id as the activity's areaCode, and writes the city name
 * and the city's state name into the form. Lookups nest from pincode to city to state to country,
 * and a missing level throws JSONException; that exception is reported through errorReporter and
 * leaves city and state as PinCodeTextWatcher cleared them.
 */
package app.consumer.request;

import com.almelor.onedios.ConsumerRequest.ConsumerRequestAddress_Activity;
import com.android.volley.Response;

import app.base.BaseActivity;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PinCodeResponseListener implements Response.Listener {
    public final ConsumerRequestAddress_Activity Activity;

    public PinCodeResponseListener(ConsumerRequestAddress_Activity consumerRequestAddress_activity) {
        Activity = consumerRequestAddress_activity;
    }

    @Override
    public final void onResponse(Object o) {
        String s = (String) o;
        BaseActivity.logDebug("responcePinCodesApi", s);
        try {
            Activity.progressDialog.dismiss();
            JSONObject jsonObject = new JSONObject(s);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            JSONArray pincodesArray = dataObject.getJSONArray("pincodes");
            if (pincodesArray != null) {
                // Only the first match is used; an empty pincodes array makes getJSONObject(0)
                // throw JSONException, so no city or state is filled and the error is reported.
                JSONObject pincodesObject = pincodesArray.getJSONObject(0);
                String pincodeId = pincodesObject.optString("id");
                // Set before city and state are read, so a reply that lacks a city still leaves
                // the new id stored.
                Activity.areaCode = pincodeId;
                BaseActivity.logDebug("pincodeId", pincodeId);

                JSONObject cityObject = pincodesObject.getJSONObject("city");
                String city = cityObject.optString("name");
                JSONObject stateObject = cityObject.getJSONObject("state");
                String state = stateObject.optString("name");
                // A missing country object throws here, after areaCode is set but before the form
                // is filled.
                JSONObject ObjectcountryName = stateObject.getJSONObject("country");
                String countryName = ObjectcountryName.optString("name");
                // Only state and city reach the form; areaTextView stays as the watcher cleared
                // it.
                Activity.stateEditText.setText(state);
                Activity.cityEditText.setText(city);
            } else {
                Activity.cityEditText.getText().clear();
                Activity.stateEditText.getText().clear();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {

                Activity.errorReporter.report(e, Activity.userId, "ConsumerRequestAddress_Activity.java", "pinCodeApiHitGetCityOrStateName");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
    }
}
