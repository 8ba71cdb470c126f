/*
 * Handles the string response of the area lookup on the consumer address screen. It calls the
 * activity's dismiss(), parses data.area into AreaItem objects and puts a new SelectAreaAdapter on
 * the activity's area RecyclerView; a ConsumerAddressSelector built over the same list backs that
 * adapter. A response that is not valid JSON, or that lacks the expected keys, is printed and
 * passed to the activity's errorLogger, and the list is left unchanged.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ConsumerAddressActivity;
import com.almelor.onedios.requestandProductRegistration.ConsumerAddressSelector;
import com.android.volley.Response;

import app.adapters2.SelectAreaAdapter;
import app.base.BaseActivity;
import app.model2.AreaItem;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConsumerAddressAreaResponseListener implements Response.Listener {
    public final ConsumerAddressActivity consumerAddress;

    public ConsumerAddressAreaResponseListener(ConsumerAddressActivity activity) {
        this.consumerAddress = activity;
    }

    @Override
    public final void onResponse(Object o) {
        // The cast assumes Volley delivers a String, as a StringRequest does; any other type
        // throws ClassCastException here.
        String areaResponse = (String) o;
        BaseActivity.logDebug("responceArea", areaResponse);
        ArrayList<AreaItem> areaItems = new ArrayList<>();
        areaItems.clear();
        // dismiss() runs before parsing, so it runs whether the JSON parses or not.
        consumerAddress.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(areaResponse);
            // getJSONObject and getJSONArray throw JSONException when data or area is missing,
            // which skips the adapter setup; optString on each item instead gives an empty string
            // for a missing id or name.
            JSONObject optJSONObject = jsonObject.getJSONObject("data");
            JSONArray areaArray = optJSONObject.getJSONArray("area");
            for (int i = 0; i < areaArray.length(); i++) {
                AreaItem areaItem = new AreaItem();
                JSONObject areaJson = areaArray.getJSONObject(i);
                areaItem.id = areaJson.optString("id");
                // areaId (the pincode's id) is left as it is; choosing an area sets areaCode.
                BaseActivity.logDebug("areaidss", areaItem.id);
                areaItem.name = areaJson.optString("name");
                areaItems.add(areaItem);
            }

            consumerAddress.getApplicationContext();
            // The selector and the new adapter get the same areaItems instance.
            ConsumerAddressSelector areaSelector = new ConsumerAddressSelector(consumerAddress, areaItems);
            consumerAddress.selectAreaAdapter = new SelectAreaAdapter(areaItems, areaSelector);
            consumerAddress.recyclerViewSelectArea.setAdapter(consumerAddress.selectAreaAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // The fixed file and method names tag the entry in the error log; an encoding
                // failure while logging is only printed.
                consumerAddress.errorLogger.logError(e, consumerAddress.userId, "ConsumerAddressActivity.java", "areaApiHit");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }
}
