package app.brand.callbacks;

import com.almelor.onedios.brands.activity.BrandActivity;

import app.base.BaseActivity;
import app.navigation.PageNavigator;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the next-step response for a brand selection. It dismisses first, then either navigates
 * or shows the server message.
 */
public final class BrandsResponseListener implements Response.Listener {

    public final BrandActivity activity;

    public BrandsResponseListener(BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String string = (String) response;
        BrandActivity activity = this.activity;
        // Dismissed before parsing, so this runs even when the body is not valid JSON.
        activity.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(string);
            if (jsonObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity, "Internal server error");
            } else {
                JSONObject data = jsonObject.getJSONObject("data");
                JSONObject object = data.getJSONObject("next_step");
                JSONObject obj = object.getJSONObject("responseInfo");
                JSONObject object2 = object.optJSONObject("data");
                String string2 = obj.optString("status");
                String string3 = obj.optString("message");
                // Status is compared as text. "200" navigates, "300" and "400" show the server
                // message, and any other value does nothing.
                if (string2.equals("200")) {
                    PageNavigator.navigate(object2.optString("dp_name"), object2.optString("url_param"), this.activity, object2.optString("title"), "");
                } else if (string2.equals("300") || string2.equals("400")) {
                    BaseActivity.showToast(activity, string3);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                this.activity.errorLogger.logError(e, this.activity.userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
