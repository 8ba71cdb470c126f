/*
 * Builds ServiceProblemActivity's service and problem lists from the services reply. It clears
 * itemList, dismisses, and toasts on a top-level errors array. It then fills the header image and
 * texts from headerData and stores selection_type as categoryName. On status "200" each service
 * becomes a SearchResult whose attachments are its problems, each a ProfileData carrying
 * ServiceDetails message points, and the first service's problems go straight into tabRecycler.
 * Last, a new ServiceTabAdapter over itemList is set on headerTabRecycler whatever the status; any
 * exception ends handling with no message.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.requestandProductRegistration.ServiceProblemActivity;
import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapters3.ServiceProblemAdapter;
import app.adapters3.ServiceTabAdapter;
import app.base.BaseActivity;
import app.model.ProfileData;
import app.model2.SearchResult;
import app.model2.ServiceDetails;
import com.bumptech.glide.Glide;

public final class ServiceProblemResponseListener implements Response.Listener {
    public final ServiceProblemActivity activity;

    @Override
    public final void onResponse(Object response) {
        String resp = (String) response;
        Log.d("serviceResponce", resp);
        ServiceProblemActivity activity = this.activity;
        // itemList is cleared first, so a reply that fails to parse leaves it empty.
        activity.itemList.clear();
        activity.dismiss();

        try {
            JSONObject root = new JSONObject(resp);
            if (root.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
                return;
            }

            // getJSONObject throws when data, services, responseInfo, paginatorInfo or headerData
            // is missing, and the catch then drops the reply. paginatorInfo's value is unused, but
            // a missing one still aborts.
            JSONObject services = root.getJSONObject("data").getJSONObject("services");
            JSONObject responseInfo = services.getJSONObject("responseInfo");
            services.getJSONObject("paginatorInfo");
            JSONObject headerData = services.getJSONObject("headerData");
            String status = responseInfo.optString("status");
            responseInfo.optString("message");
            responseInfo.optString("error");
            String productName = headerData.optString("product_name");
            String modelSku = headerData.optString("model_sku");
            String providerName = headerData.optString("service_provider_name");
            String productCover = headerData.optString("product_cover");
            activity.categoryName = headerData.optString("selection_type");
            Glide.with(activity.getApplicationContext()).load(productCover).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(activity.brandImage);
            // Product and provider names are hidden only when equal to the string "null", and the
            // SKU only when empty; an absent name reads as "" and so still shows its view.
            if (!productName.equals("null")) {
                activity.brandNameView.setVisibility(View.VISIBLE);
                activity.brandNameView.setText(productName);
            } else {
                activity.brandNameView.setVisibility(View.GONE);
            }

            if (!modelSku.equals("")) {
                activity.categoryNameView.setVisibility(View.VISIBLE);
                activity.categoryNameView.setText(modelSku);
            } else {
                activity.categoryNameView.setVisibility(View.GONE);
            }

            if (!providerName.equals("null")) {
                activity.productNameView.setVisibility(View.VISIBLE);
                activity.productNameView.setText(providerName);
            } else {
                activity.productNameView.setVisibility(View.GONE);
            }

            // getJSONArray throws when the data list is missing, even on a non-200 status, and
            // then the tab adapter is not replaced.
            JSONArray serviceArray = services.getJSONArray("data");
            boolean success = status.equals("200");

            ArrayList<SearchResult> itemList = activity.itemList;
            if (success) {
                for (int i = 0; i < serviceArray.length(); ++i) {
                    // extraParam is taken from the first service on every pass; for example, three
                    // services set it three times to the first service's url_param.
                    activity.extraParam = serviceArray.getJSONObject(0).optString("url_param");
                    // A new SearchResult is made each pass, so selectedItem ends as the last
                    // service built.
                    activity.selectedItem = new SearchResult();
                    JSONObject service = serviceArray.getJSONObject(i);
                    // Service fields are stored as follows: id in email, name in image,
                    // description in tagText, type in color, category in duration, cover in badge
                    // and url_param in reviewCount.
                    activity.selectedItem.email = service.optString("id");
                    activity.selectedItem.image = service.optString("name");
                    activity.selectedItem.tagText = service.optString("description");
                    activity.selectedItem.color = service.optString("type");
                    activity.selectedItem.duration = service.optString("category");
                    activity.selectedItem.badge = service.optString("cover");
                    activity.selectedItem.reviewCount = service.optString("url_param");
                    ArrayList<ProfileData> problems = new ArrayList<ProfileData>();
                    // A service without a problems array leaves problemArray null; the length call
                    // then throws and the whole handler exits through the catch.
                    JSONArray problemArray = service.optJSONArray("problems");

                    for (int j = 0; j < problemArray.length(); ++j) {
                        JSONObject problemJson = problemArray.getJSONObject(j);
                        ProfileData problem = new ProfileData();
                        // Problem fields are stored as follows: id in type, name in key, url_param
                        // in name, cover in phone, name_display in avatar, and the MRP, discount
                        // and price displays in bio, website and company.
                        problem.type = problemJson.optString("id");
                        problem.key = problemJson.optString("name");
                        problem.name = problemJson.optString("url_param");
                        problem.phone = problemJson.optString("cover");
                        problem.avatar = problemJson.optString("name_display");
                        problem.bio = problemJson.optString("problem_mrp_display");
                        problem.website = problemJson.optString("problem_discount_display");
                        problem.company = problemJson.optString("problem_price_display");
                        // getJSONArray makes message_points required: a problem without it stops
                        // all parsing.
                        JSONArray messagePoints = problemJson.getJSONArray("message_points");
                        ArrayList<ServiceDetails> details = new ArrayList<>();
                        if (messagePoints.length() != 0) {
                            for (int k = 0; k < messagePoints.length(); ++k) {
                                ServiceDetails detail = new ServiceDetails();
                                JSONObject messagePoint = messagePoints.getJSONObject(k);
                                detail.zip = messagePoint.optString("message");
                                Log.d("ewsdfx", messagePoint.optString("message"));
                                details.add(detail);
                            }
                        }

                        problem.items = details;
                        // An empty or missing problem_price becomes the string "null", as does the
                        // url_param of a missing model below, so both fields hold "null" rather
                        // than "" when absent.
                        if (!problemJson.optString("problem_price").equals("")) {
                            problem.address = problemJson.optString("problem_price");
                        } else {
                            problem.address = "null";
                        }

                        // Each problem starts out inactive.
                        problem.setActive(false);
                        JSONObject model = problemJson.optJSONObject("model");
                        if (model != null) {
                            problem.email = model.optString("url_param");
                        } else {
                            problem.email = "null";
                        }

                        problems.add(problem);
                    }

                    // Only the first service's problems fill tabRecycler right away, with a
                    // ServiceProblemItemClickListener and the categoryName read above.
                    if (i == 0) {
                        ServiceProblemAdapter problemAdapter = new ServiceProblemAdapter(problems, activity, new ServiceProblemItemClickListener(activity), activity.categoryName);
                        activity.tabRecycler.setAdapter(problemAdapter);
                    }

                    Log.d("listReqType_kk_", String.valueOf(problems.size()));
                    SearchResult selected = activity.selectedItem;
                    selected.attachments = problems;
                    itemList.add(selected);
                    Log.d("listReqType__", String.valueOf(itemList.size()));
                }
            } else {
                // Any status other than "200", "400" included, leaves itemList empty.
                status.equals("400");
                itemList.clear();
            }

            // A fresh adapter is made and stored in activity.adapter on every reply, with a
            // ServiceProblemListener for clicks.
            ServiceTabAdapter tabAdapter = activity.adapter = new ServiceTabAdapter(activity, itemList, new ServiceProblemListener(activity));
            activity.headerTabRecycler.setAdapter(tabAdapter);
            activity.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // malformed responses are ignored
        }
    }

    public ServiceProblemResponseListener(ServiceProblemActivity activity) {
        this.activity = activity;
    }
}
