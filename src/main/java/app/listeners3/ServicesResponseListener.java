/*
 * Turns the services reply into SearchResult rows in MyProductDetailsFragment.serviceItems and
 * rebinds serviceRecycler with a new RequestTypeAdapter. The list is cleared before parsing, so
 * each reply replaces the earlier rows. A top-level errors array shows a toast and returns with
 * the list already empty but the old adapter still attached. Any parsing failure is reported
 * through errorLogger with userId.
 */
package app.listeners3;

import com.almelor.onedios.fragments.FragmentServiceTypeListener;
import com.almelor.onedios.fragments.MyProductDetailsFragment;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapters3.RequestTypeAdapter;
import app.base.BaseFragment;
import app.model2.SearchResult;
import com.android.volley.Response;

/**
 * Handles the JSON response from the services/request-type API.
 */
public final class ServicesResponseListener implements Response.Listener {

    public final MyProductDetailsFragment fragment;

    public ServicesResponseListener(MyProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object srcFile) {
        String newStringFile = (String) srcFile;
        BaseFragment.logDebug("modelApi", newStringFile);
        // Cleared before parsing, so a failed or rejected reply leaves no stale rows behind.
        this.fragment.serviceItems.clear();
        try {
            JSONObject jsonResObject = new JSONObject(newStringFile);
            JSONArray errorsArray = jsonResObject.optJSONArray("errors");
            if (errorsArray != null) {
                BaseFragment.showFragmentToast(this.fragment.getActivity(), "Internal server error");
                return;
            }
            // get rather than opt: data.services must hold responseInfo, paginatorInfo and a data
            // array, or an exception jumps to the catch before any adapter change.
            JSONObject jsonObject = jsonResObject.getJSONObject("data").getJSONObject("services");
            JSONObject responseObject = jsonObject.getJSONObject("responseInfo");
            JSONObject paginatorObject = jsonObject.getJSONObject("paginatorInfo");
            JSONArray countriesArray = jsonObject.getJSONArray("data");
            String Status = responseObject.optString("status");
            String Success = responseObject.optString("status");
            String Failure = responseObject.optString("status");
            if (Status.equals("200")) {
                SearchResult countryCodes = new SearchResult();
                // Each service maps id to email, name to image, description to tagText, type to
                // color, category to duration, cover to badge and url_param to reviewCount; for
                // example {"id":"7","name":"Repair"} gives email "7", image "Repair" and empty
                // strings elsewhere.
                for (int i = 0; i < countriesArray.length(); i++) {
                    countryCodes = new SearchResult();
                    JSONObject serviceJson = countriesArray.getJSONObject(i);
                    countryCodes.email = serviceJson.optString("id");
                    countryCodes.image = serviceJson.optString("name");
                    countryCodes.tagText = serviceJson.optString("description");
                    countryCodes.color = serviceJson.optString("type");
                    countryCodes.duration = serviceJson.optString("category");
                    countryCodes.badge = serviceJson.optString("cover");
                    countryCodes.reviewCount = serviceJson.optString("url_param");
                    this.fragment.serviceItems.add(countryCodes);
                }
            } else if (Status.equals("400")) {
                this.fragment.serviceItems.clear();
            }
            // A new adapter is built on each response, so the recycler always shows the current
            // serviceItems.
            this.fragment.servicesAdapter = new RequestTypeAdapter(this.fragment.serviceItems, this.fragment.getContext(), new FragmentServiceTypeListener(this.fragment), "MyProductdetails");
            this.fragment.serviceRecycler.setAdapter(this.fragment.servicesAdapter);
            this.fragment.servicesAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            try {
                this.fragment.errorLogger.log(e, this.fragment.userId, "MyProductDetailsFragment.java", "CallSelectRequestTypeApi");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
    }
}
