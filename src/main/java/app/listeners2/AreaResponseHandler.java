/*
 * Turns the area API reply into the address screen's area picker. It logs the body, dismisses the
 * activity's progress, and reads data.area. It appends one AreaItem per entry to the activity's
 * areaItems list, then wraps that same list in a SelectAreaAdapter with an AddressItemListener and
 * sets it on areaRecyclerView. JSON failures are reported through errorLogger under the labels
 * passed to report.
 */
package app.listeners2;

import app.base.BaseActivity;
import app.adapters2.SelectAreaAdapter;
import app.model2.AreaItem;
import com.almelor.onedios.activity.AddAddresses;
import com.almelor.onedios.activity.AddressItemListener;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AreaResponseHandler implements Response.Listener {
    public final AddAddresses activity;

    public AreaResponseHandler(AddAddresses addAddresses) {
        this.activity = addAddresses;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        BaseActivity.logDebug("responceArea", body);
        AddAddresses addAddresses = this.activity;
        addAddresses.dismiss();
        try {
            JSONArray areaArray = new JSONObject(body).getJSONObject("data").getJSONArray("area");
            int index = 0;
            while (true) {
                try {
                    int length = areaArray.length();
                    // This is the activity's own list, and it is never cleared here, so a second
                    // reply adds its areas after those of an earlier one.
                    ArrayList<AreaItem> areaList = addAddresses.areaItems;
                    // The adapter is built only after every entry is parsed. An empty area array
                    // still gets an adapter, over whatever the list already held.
                    if (index >= length) {
                        addAddresses.getApplicationContext();
                        AddressItemListener addressItemListener = new AddressItemListener(addAddresses, areaList);
                        SelectAreaAdapter selectAreaAdapter = new SelectAreaAdapter(areaList, addressItemListener);
                        addAddresses.areaAdapter = selectAreaAdapter;
                        addAddresses.areaRecyclerView.setAdapter(selectAreaAdapter);
                        return;
                    }
                    AreaItem areaItem = new AreaItem();
                    JSONObject areaJson = areaArray.getJSONObject(index);
                    areaItem.id = areaJson.optString("id");
                    // Overwritten for each entry, so after the loop it holds the last area's id.
                    // Example: ids 5, 7, 9 leave "9". An empty array leaves it unchanged.
                    addAddresses.selectedAreaId = areaJson.optString("id");
                    BaseActivity.logDebug("areaidss", addAddresses.selectedAreaId);
                    areaItem.name = areaJson.optString("name");
                    areaList.add(areaItem);
                    index++;
                } catch (JSONException e) {
                    e.printStackTrace();
                    try {
                        addAddresses.errorLogger.report(e, addAddresses.userId, "AddAddress.java", "areaApiHit");
                        return;
                    } catch (UnsupportedEncodingException encodingException) {
                        encodingException.printStackTrace();
                        return;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                addAddresses.errorLogger.report(e, addAddresses.userId, "AddAddress.java", "areaApiHit");
            } catch (UnsupportedEncodingException encodingException) {
                encodingException.printStackTrace();
            }
        }
    }
}
