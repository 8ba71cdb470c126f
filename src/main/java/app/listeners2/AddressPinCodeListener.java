/*
 * Volley success handler that fills the add-address form from a pin-code lookup. It reads
 * data.pincodes and stores the first entry's id in pincodeId. It then writes that entry's city
 * name and nested state name into the city and state fields. Any JSON failure is printed and
 * reported through errorLogger.
 */
package app.listeners2;

import com.almelor.onedios.activity.AddAddresses;

import app.base.BaseActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddressPinCodeListener implements Response.Listener {

    public final AddAddresses activity;

    public AddressPinCodeListener(AddAddresses activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;

        AddAddresses address = this.activity;
        BaseActivity.logDebug("responcePinCodesApi", responseStr);
        try {
            JSONObject dataObject = new JSONObject(responseStr).getJSONObject("data");
            JSONArray pincodesArray = dataObject.getJSONArray("pincodes");

            if (pincodesArray != null) {
                // The whole raw response body is appended to areaNames, before any pincode entry
                // is read.
                address.areaNames.add(responseStr);

                // Only index 0 is used. An empty pincodes array makes getJSONObject(0) throw
                // JSONException, which lands in the catch and leaves both text fields unchanged.
                JSONObject firstPincode = pincodesArray.getJSONObject(0);

                String pincodeId = firstPincode.optString("id");
                address.pincodeId = pincodeId;
                BaseActivity.logDebug("kkkk", pincodeId);
                // city, state and country are nested objects, and getJSONObject throws when one is
                // missing. In that case pincodeId is already updated while the state and city
                // fields keep their old text.
                JSONObject cityObject = firstPincode.getJSONObject("city");
                String cityName = cityObject.optString("name");
                JSONObject stateObject = cityObject.getJSONObject("state");
                String stateName = stateObject.optString("name");
                JSONObject countryObject = stateObject.getJSONObject("country");
                String countryName = countryObject.optString("name");

                address.stateNameEdit.setText(stateName);
                address.cityEditText.setText(cityName);
            } else {
                address.stateNameEdit.getText().clear();
                address.cityEditText.getText().clear();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // report declares UnsupportedEncodingException, so it needs its own try inside the
                // catch.
                address.errorLogger.report(e, address.userId, "AddAddress.java", "pinCodeApiHitGetCityOrStateName");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
