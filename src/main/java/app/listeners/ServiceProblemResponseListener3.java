/*
 * Turns the services reply into the two lists on the service problem screen. Header data fills the
 * product image and three name labels. Each service in data becomes a SearchResult whose
 * attachments are ProfileData problems, each carrying ServiceDetails message points. The first
 * service's problems go straight into tabRecycler, and all services feed a ServiceHeaderAdapter on
 * headerTabRecycler. Any exception ends parsing silently and keeps whatever was set up to that
 * point.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import app.adapters3.ServiceHeaderAdapter;
import app.adapters3.ServiceProblemAdapter2;
import app.base.BaseActivity;
import app.model.ProfileData;
import app.model2.SearchResult;
import app.model2.ServiceDetails;

import com.almelor.onedios.R;
import com.almelor.onedios.requestandProductRegistration.ServiceProblemNewActivity;
import com.android.volley.Response;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ServiceProblemResponseListener3 implements Response.Listener {
    public final ServiceProblemNewActivity activity;

    public ServiceProblemResponseListener3(ServiceProblemNewActivity serviceProblemNewActivity) {
        this.activity = serviceProblemNewActivity;
    }

    @Override
    public final void onResponse(Object response) {
        String str = (String) response;
        Log.d("serviceResponce", str);
        // itemList is cleared and the activity dismissed before parsing, so an error reply or a
        // failed parse leaves itemList empty rather than holding the previous services.
        this.activity.itemList.clear();
        this.activity.dismiss();
        try {
            JSONObject object = new JSONObject(str);
            if (object.optJSONArray("errors") != null) {
                BaseActivity.showToast(this.activity.getApplicationContext(), "Internal server error");
                return;
            }
            JSONObject services = object.getJSONObject("data").getJSONObject("services");
            JSONObject responseInfo = services.getJSONObject("responseInfo");
            // getJSONObject throws when paginatorInfo is absent, so a reply without it ends
            // parsing in the catch below.
            services.getJSONObject("paginatorInfo");
            JSONObject headerData = services.getJSONObject("headerData");
            String status = responseInfo.optString("status");
            responseInfo.optString("message");
            responseInfo.optString("error");
            String productName = headerData.optString("product_name");
            String modelSku = headerData.optString("model_sku");
            String providerName = headerData.optString("service_provider_name");
            String productCover = headerData.optString("product_cover");
            // selection_type is kept on the activity and passed to the problem adapter built for
            // the first service.
            this.activity.unusedText = headerData.optString("selection_type");
            // Glide shows the placeholder drawable while loading and on error, for example when
            // product_cover is empty.
            Glide.with(this.activity.getApplicationContext()).load(productCover).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(this.activity.brandImage);
            // optString returns the text "null" for a JSON null and "" for a missing key. The
            // product name and provider name hide only on "null", while the SKU hides only on "",
            // so a missing product_name shows an empty visible label.
            if (!productName.equals("null")) {
                this.activity.brandNameView.setVisibility(View.VISIBLE);
                this.activity.brandNameView.setText(productName);
            } else {
                this.activity.brandNameView.setVisibility(View.GONE);
            }
            if (!modelSku.equals("")) {
                this.activity.categoryNameView.setVisibility(View.VISIBLE);
                this.activity.categoryNameView.setText(modelSku);
            } else {
                this.activity.categoryNameView.setVisibility(View.GONE);
            }
            if (!providerName.equals("null")) {
                this.activity.productNameView.setVisibility(View.VISIBLE);
                this.activity.productNameView.setText(providerName);
            } else {
                this.activity.productNameView.setVisibility(View.GONE);
            }
            // data must be an array even when status is not "200"; otherwise getJSONArray throws
            // before the header list is rebuilt.
            JSONArray jSONArray = services.getJSONArray("data");
            if (status.equals("200")) {
                for (int i = 0; i < jSONArray.length(); i++) {
                    // extraParam is taken from the first service on every pass, so it ends up as
                    // that entry's url_param however many services there are.
                    this.activity.extraParam = jSONArray.getJSONObject(0).optString("url_param");
                    // Each service gets a new SearchResult in selectedItem, which is appended to
                    // itemList at the end of the pass; afterwards selectedItem refers to the last
                    // service.
                    this.activity.selectedItem = new SearchResult();
                    JSONObject service = jSONArray.getJSONObject(i);
                    this.activity.selectedItem.email = service.optString("id");
                    this.activity.selectedItem.image = service.optString("name");
                    this.activity.selectedItem.tagText = service.optString("description");
                    this.activity.selectedItem.color = service.optString("type");
                    this.activity.selectedItem.duration = service.optString("category");
                    this.activity.selectedItem.badge = service.optString("cover");
                    this.activity.selectedItem.reviewCount = service.optString("url_param");
                    ArrayList<ProfileData> arrayList = new ArrayList<>();
                    // Each service needs a problems array and each problem a message_points array;
                    // a missing one throws and the catch below drops the rest of the reply.
                    JSONArray problemArray = service.optJSONArray("problems");
                    for (int i2 = 0; i2 < problemArray.length(); i2++) {
                        JSONObject problem = problemArray.getJSONObject(i2);
                        ProfileData profileData = new ProfileData();
                        profileData.type = problem.optString("id");
                        profileData.key = problem.optString("name");
                        profileData.name = problem.optString("url_param");
                        profileData.phone = problem.optString("cover");
                        profileData.avatar = problem.optString("name_display");
                        profileData.bio = problem.optString("problem_mrp_display");
                        profileData.website = problem.optString("problem_discount_display");
                        profileData.company = problem.optString("problem_price_display");
                        profileData.language = problem.optString("discount_percent_displayh");
                        profileData.location = problem.optString("rating");
                        profileData.country = problem.optString("rating_count");
                        profileData.timezone = problem.optString("rating_color");
                        // An empty problem_price is stored as the text "null" in address, matching
                        // how the other absent values are marked; "" becomes "null" while "499"
                        // stays "499".
                        if (!problem.optString("problem_price").equals("")) {
                            profileData.address = problem.optString("problem_price");
                        } else {
                            profileData.address = "null";
                        }
                        profileData.setActive(Boolean.FALSE);
                        JSONObject model = problem.optJSONObject("model");
                        if (model != null) {
                            profileData.email = model.optString("url_param");
                        } else {
                            profileData.email = "null";
                        }
                        JSONArray messagePoints = problem.getJSONArray("message_points");
                        ArrayList<ServiceDetails> details = new ArrayList<>();
                        if (messagePoints.length() != 0) {
                            for (int i3 = 0; i3 < messagePoints.length(); i3++) {
                                ServiceDetails serviceDetails = new ServiceDetails();
                                JSONObject messagePoint = messagePoints.getJSONObject(i3);
                                serviceDetails.zip = messagePoint.optString("message");
                                Log.d("ewsdfx", messagePoint.optString("message"));
                                details.add(serviceDetails);
                            }
                        }
                        profileData.items = details;
                        arrayList.add(profileData);
                    }
                    // Only the first service's problems are shown in tabRecycler; for later
                    // services the list is built only to be attached to their SearchResult.
                    if (i == 0) {
                        this.activity.secondAdapter = new ServiceProblemAdapter2(arrayList, this.activity, new ServiceProblemSelectionListener(this.activity), this.activity.unusedText);
                        this.activity.tabRecycler.setAdapter(this.activity.secondAdapter);
                        this.activity.secondAdapter.notifyDataSetChanged();
                    }
                    Log.d("listReqType_kk_", String.valueOf(arrayList.size()));
                    this.activity.selectedItem.attachments = arrayList;
                    this.activity.itemList.add(this.activity.selectedItem);
                    Log.d("listReqType__", String.valueOf(this.activity.itemList.size()));
                }
            } else {
                // Any status other than "200" leaves itemList empty; the equals result is
                // discarded, so "400" is handled like every other non-success status.
                status.equals("400");
                this.activity.itemList.clear();
            }
            // The header adapter is rebuilt after every parse that gets this far, including when
            // itemList is empty, and is given a ServiceProblemCallback on the activity.
            this.activity.adapter = new ServiceHeaderAdapter(this.activity, this.activity.itemList, new ServiceProblemCallback(this.activity));
            this.activity.headerTabRecycler.setAdapter(this.activity.adapter);
            this.activity.adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }
}
