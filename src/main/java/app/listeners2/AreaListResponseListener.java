/*
 * Volley success handler that turns an area-list response into the activate-product screen's
 * selectable list. It empties models, reads data.area and adds one AreaItem with id and name per
 * entry. It then wraps models in a SelectAreaAdapter tied to an ActivateProductItemListener,
 * installs it on secondaryList and keeps it in pendingAdapter. JSON failures are printed and
 * logged through errorLogger.
 */
package app.listeners2;

import com.almelor.onedios.activity.ActivateProductActivit;
import com.almelor.onedios.activity.ActivateProductItemListener;

import app.adapters2.SelectAreaAdapter;
import app.base.BaseActivity;
import app.model2.AreaItem;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AreaListResponseListener implements Response.Listener {

    public final ActivateProductActivit activity;

    public AreaListResponseListener(ActivateProductActivit activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;
        BaseActivity.logDebug("responceArea", responseStr);
        // models is cleared before parsing, so it stays empty when the response fails to parse.
        this.activity.models.clear();

        try {
            this.activity.dismiss();
            JSONObject dataObject = new JSONObject(responseStr).getJSONObject("data");
            JSONArray areaArray = dataObject.getJSONArray("area");

            for (int i = 0; i < areaArray.length(); i++) {
                AreaItem item = new AreaItem();
                JSONObject areaObject = areaArray.getJSONObject(i);

                String areaId = areaObject.optString("id");
                item.id = areaId;
                // countryId is overwritten on every pass, so it ends as the last area's id. For
                // example, areas with ids 4 then 7 leave "7". An empty array leaves it unchanged.
                this.activity.countryId = areaObject.optString("id");
                BaseActivity.logDebug("areaidss", this.activity.countryId);

                String areaName = areaObject.optString("name");
                item.name = areaName;

                this.activity.models.add(item);
            }

            this.activity.getApplicationContext();
            // The listener and the adapter receive the same models list that was just refilled
            // above.
            ActivateProductItemListener listener =
                    new ActivateProductItemListener(this.activity, this.activity.models);
            SelectAreaAdapter adapter =
                    new SelectAreaAdapter(this.activity.models, listener);
            this.activity.pendingAdapter = adapter;
            this.activity.secondaryList.setAdapter(adapter);

        } catch (JSONException e) {
            e.printStackTrace();
            try {
                this.activity.errorLogger.logError(e, this.activity.userId, "ActivateProductActivity.java", "areaApiHit");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
