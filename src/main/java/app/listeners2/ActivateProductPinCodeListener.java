/*
 * Volley success callback for a pin code lookup on the product activation screen. It dismisses
 * progressDialog8, parses the JSON body, takes the first entry of data.pincodes, stores its id in
 * orderStatus and writes the nested city name and state name into cityField and stateField. A
 * missing key or malformed body raises a JSONException, which is printed and passed to the
 * activity's errorLogger; because the fields are set last, they keep their earlier text in that
 * case.
 */
package app.listeners2;

import com.almelor.onedios.activity.ActivateProductActivit;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;

/**
 * Handles the pin code lookup response and fills in the city and state fields.
 */
public final class ActivateProductPinCodeListener implements Response.Listener {
    public final ActivateProductActivit activity;

    public ActivateProductPinCodeListener(ActivateProductActivit activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;
        BaseActivity.logDebug("responcePinCodesApi", responseStr);
        try {
            // Dismissed before parsing, so the dialog closes even when the body turns out to be
            // malformed.
            activity.progressDialog8.dismiss();
            JSONObject jsonObject = new JSONObject(responseStr);
            JSONArray pincodeArray = jsonObject.getJSONObject("data").getJSONArray("pincodes");
            if (pincodeArray != null) {
                // The raw response string is appended to modelNames before any field is read.
                activity.modelNames.add(responseStr);
                // Only the first pincode is used; an empty array makes getJSONObject(0) throw a
                // JSONException, which goes to the catch below.
                JSONObject pincodeObj = pincodeArray.getJSONObject(0);
                activity.orderStatus = pincodeObj.optString("id");
                BaseActivity.logDebug("kkkk", activity.orderStatus);
                JSONObject cityObj = pincodeObj.getJSONObject("city");
                String cityName = cityObj.optString("name");
                JSONObject stateObj = cityObj.getJSONObject("state");
                String stateName = stateObj.optString("name");
                stateObj.getJSONObject("country").optString("name");
                activity.stateField.setText(stateName);
                activity.cityField.setText(cityName);
            } else {
                activity.stateField.getText().clear();
                activity.cityField.getText().clear();
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            try {
                // The logger call can itself throw UnsupportedEncodingException, hence the nested
                // try.
                activity.errorLogger.logError(e, activity.userId, "ActivateProductActivity.java", "pinCodeApiHitGetCityOrStateName");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
