/*
 * Fetches the banners named "faq" from the GraphQL endpoint with a GET request and collects them
 * into the banners list. loadFaqs builds the URL-encoded query and queues a Volley request. On
 * success, each banner's name and content become a SearchResult's title and type and are appended
 * to the list. On failure, a toast is shown only when the device has no usable network. The
 * Context given to the constructor is kept in appContext and used for the queue and the
 * connectivity check.
 */
package app.core3;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.base.BaseActivity;
import app.model2.SearchResult;

import com.almelor.onedios.activity.FaqActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import app.http.RequestQueueFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FaqBannerActivity extends FaqActivity {

    /**
     * The list is appended to on each successful response and never cleared, so calling loadFaqs
     * twice leaves each banner in it twice.
     */
    public final ArrayList<SearchResult> banners = new ArrayList<>();
    public final Context appContext;

    public FaqBannerActivity(Context context) {
        this.appContext = context;
    }

    public final void loadFaqs(String searchTerm) throws UnsupportedEncodingException {
        final ProgressDialog progressDialog = new ProgressDialog(this.appContext);
        progressDialog.setMessage("loading...");

        String queryUrl = "https://api.shop.example/integration-api-center/graphql?query=" + URLEncoder.encode("query{banners(name:" + '\"' + "faq" + '\"' + "){name content}}", "UTF-8");

        final Response.Listener successListener = new Response.Listener() {
            @Override
            public final void onResponse(Object o) {
                String response = (String) o;
                BaseActivity.logDebug("responceFaqs", response);
                try {
                    // The response must have the shape {"data":{"banners":[...]}}; a missing data
                    // or banners key throws JSONException before anything is added.
                    JSONArray jSONArray = new JSONObject(response).getJSONObject("data").getJSONArray("banners");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject = jSONArray.optJSONObject(i);
                        SearchResult searchResult = new SearchResult();
                        // optString turns missing fields into empty strings.
                        searchResult.title = jSONObject.optString("name");
                        searchResult.type = jSONObject.optString("content");
                        FaqBannerActivity.this.banners.add(searchResult);
                    }
                    BaseActivity.logDebug("faqs", String.valueOf(FaqBannerActivity.this.banners.size()));
                    for (int i2 = 0; i2 < FaqBannerActivity.this.banners.size(); i2++) {
                        BaseActivity.logDebug("eusadxjzk", String.valueOf(FaqBannerActivity.this.banners.get(i2).title));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed response is logged and otherwise ignored.
                    return;
                }
            }
        };

        final Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                boolean networkConnected = false;
                FaqBannerActivity faqBannerActivity = FaqBannerActivity.this;
                try {
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) faqBannerActivity.appContext.getSystemService("connectivity")).getActiveNetworkInfo();
                    // The network counts as up only when an active network exists and is both
                    // available and connected. Any other error, such as a server fault, shows
                    // nothing.
                    if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) {
                        networkConnected = true;
                    }
                } catch (Exception e) {
                    // Treated as no connection.
                }
                if (!networkConnected) {
                    BaseActivity.showToast(faqBannerActivity, "No Internet Connection\"");
                }
            }
        };
        StringRequest request = new StringRequest(Request.Method.GET, queryUrl, successListener, errorListener);
        RequestQueueFactory.newRequestQueue(this.appContext).add(request);
    }
}
