/*
 * Turns the saved-address response on the provider selection screen into list rows. Each entry of
 * data.address, with its nested area, pincode, city, state, country and user objects, is flattened
 * into a SearchResult and appended to the activity's items. A new ProductAddressAdapter over those
 * items, with an AddressItemClickListener, is then set on providerScroll. A top-level errors array
 * shows a toast; missing keys or malformed JSON are printed and sent to errorLogger.
 */
package app.listeners;

import android.util.Log;

import com.almelor.onedios.requestandProductRegistration.SelectProvider_Activity;
import com.android.volley.Response;

import app.adapters2.ProductAddressAdapter;
import app.base.BaseActivity;
import app.model2.SearchResult;
import com.almelor.onedios.activity.NoOpCallbacks;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SelectProviderAddressResponseListener implements Response.Listener {
    public final SelectProvider_Activity selectProvider;

    public SelectProviderAddressResponseListener(SelectProvider_Activity activity) {
        this.selectProvider = activity;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        Log.d("responceMyAddress_", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(selectProvider.getApplicationContext(), "Internal server error");
            } else {
                // Each field is read with getJSONObject or getString, so an entry missing any of
                // these keys stops the loop. Rows added before it stay in items, but no adapter is
                // set.
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("address");

                for (int i = 0; i < jsonArray.length(); i++) {
                    SearchResult address = new SearchResult();
                    JSONObject object = jsonArray.getJSONObject(i);
                    JSONObject areaObject = object.getJSONObject("area");
                    JSONObject pincodeObject = object.getJSONObject("pincode");
                    JSONObject cityObject = pincodeObject.getJSONObject("city");
                    JSONObject stateObject = cityObject.getJSONObject("state");
                    JSONObject countryObject = stateObject.getJSONObject("country");
                    JSONObject userObject = object.getJSONObject("user");

                    // The SearchResult fields serve as generic slots: code holds the id, title the
                    // pincode_id, type the url_param, city address_2, state the alias, zipCode the
                    // contact name, country the username and tag the user's name.
                    address.code = object.getString("id");
                    address.title = object.getString("pincode_id");
                    address.type = object.getString("url_param");
                    address.address = object.getString("full_address");
                    address.city = object.getString("address_2");
                    address.state = object.getString("alias");
                    address.zipCode = object.getString("contact_name");
                    address.country = userObject.getString("username");
                    address.tag = userObject.getString("name");

                    // From the nested objects: email and image take the area's name and id,
                    // thumbnail the pincode, logo and duration the city name, badge the city id,
                    // tagText the state and color the country.
                    address.email = areaObject.getString("name");
                    address.image = areaObject.getString("id");

                    address.thumbnail = pincodeObject.getString("pincode");
                    address.logo = cityObject.getString("name");
                    address.badge = cityObject.getString("id");
                    address.tagText = stateObject.getString("name");
                    address.color = countryObject.getString("name");
                    address.duration = cityObject.getString("name");

                    // city and pincode on the activity are overwritten for each entry, so after
                    // the loop they hold the last address's values. City Delhi with pincode 110001
                    // gives the hint "Delhi-110001".
                    selectProvider.city = cityObject.getString("name");
                    selectProvider.pincode = pincodeObject.getString("pincode");
                    String cityAndPinCode = selectProvider.city + "-" + selectProvider.pincode;

                    address.hint = cityAndPinCode;
                    // Rows are appended without clearing, so a later response adds its addresses
                    // after the earlier ones.
                    selectProvider.items.add(address);
                }

                if (selectProvider.items != null) {
                    selectProvider.addressAdapter = new ProductAddressAdapter(selectProvider.getApplicationContext(), selectProvider.items, "SelectProviderScreenAdd", new NoOpCallbacks(), new AddressItemClickListener(selectProvider, selectProvider.items));
                    selectProvider.providerScroll.setAdapter(selectProvider.addressAdapter);
                    selectProvider.addressAdapter.notifyDataSetChanged();
                    BaseActivity.logDebug("listlistpo_", String.valueOf(selectProvider.items.size()));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                selectProvider.errorLogger.logError(e, selectProvider.userId, "ConsumerAddressActivity.java", "myAddressesApi");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }
}
