/*
 * Fills the address form's state and city from a pincode lookup reply. Only the first entry of
 * data.pincodes is used. Its id becomes areaId, then city, state and country are read by nesting.
 * An empty array clears both fields, and JSON failures are reported through errorLogger.
 */
package app.listeners;

import app.base.BaseActivity;
import com.almelor.onedios.requestandProductRegistration.ConsumerAddressActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PinCodeResponseListener implements Response.Listener {
    public final ConsumerAddressActivity activity;

    public PinCodeResponseListener(ConsumerAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        BaseActivity.logDebug("responcePinCodesApi", result);
        ConsumerAddressActivity act = activity;
        act.dismiss();
        try {
            act.dismiss();
            JSONObject root = new JSONObject(result);
            JSONObject data = root.getJSONObject("data");
            JSONArray pincodes = data.getJSONArray("pincodes");
            if (pincodes != null && pincodes.length() > 0) {
                // When several pincodes come back, entries after index 0 are ignored.
                JSONObject pin = pincodes.getJSONObject(0);
                // areaId is set before the nested lookups. A reply missing "city", "state" or
                // "country" therefore keeps the new areaId while the text fields stay unchanged.
                act.areaId = pin.optString("id");
                BaseActivity.logDebug("pincodeId", act.areaId);
                JSONObject cityObj = pin.getJSONObject("city");
                String cityName = cityObj.optString("name");
                JSONObject stateObj = cityObj.getJSONObject("state");
                String stateName = stateObj.optString("name");
                JSONObject countryObj = stateObj.getJSONObject("country");
                countryObj.optString("name");
                act.etChooseAddstata.setText(stateName);
                act.etChooseAddcity.setText(cityName);
            } else {
                // With no match both fields are emptied, so values from an earlier pincode do not
                // stay on screen.
                act.etChooseAddcity.getText().clear();
                act.etChooseAddstata.getText().clear();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                act.errorLogger.report(e, act.userId, "ConsumerAddressActivity.java", "pinCodeApiHitGetCityOrStateName");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }
}
