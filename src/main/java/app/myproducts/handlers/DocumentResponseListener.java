/*
 * Parses the GraphQL order response and sends each document's cover URL to one of six image slots
 * on MyProductDetails_New_Activity. The document's "type" string chooses the slot. Each slot
 * stores the URL on the activity, sets its progress bar and image visibility, and then asks the
 * activity to load the image. Orders without documents show the empty placeholder in the warranty,
 * invoice and product views. An "errors" array produces a toast, and malformed JSON is printed and
 * passed to the activity's error handler.
 */
package app.myproducts.handlers;

import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;
import com.android.volley.Response;

import app.base.BaseActivity;
import app.model2.SearchResult;
import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DocumentResponseListener implements Response.Listener {
    public final MyProductDetails_New_Activity activity;

    public DocumentResponseListener(MyProductDetails_New_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object o) {
        // The listener is paired with DocumentRequest, a StringRequest, so the body arrives as a
        // String.
        String response = (String) o;
        MyProductDetails_New_Activity activity = this.activity;
        String TAG = "documentApi";
        // The full body is logged under "documentApi", the same tag passed to the error report
        // below.
        BaseActivity.logDebug(TAG, response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only whether an "errors" array exists is checked. A response with both data and
            // errors is treated as a failure, and nothing is rendered.
            if (jsonObject.optJSONArray("errors") == null) {
                // Each level of data.orderNew.data must be present with these types. A missing
                // level throws JSONException before any view changes. A bad entry found later in
                // the loop leaves earlier orders already rendered.
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONObject("orderNew").getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject orderJson = jsonArray.getJSONObject(i);
                    SearchResult searchResult = new SearchResult();
                    searchResult.code = orderJson.optString("id");
                    searchResult.title = orderJson.optString("no");
                    JSONArray documents = orderJson.optJSONArray("documents");
                    // The placeholder covers only the warranty, invoice and product views. The
                    // three "other" image views keep whatever they were showing.
                    if (documents == null || documents.length() == 0) {
                        // No documents uploaded yet: show the empty placeholder images
                        Glide.with(activity).load(R.drawable.empty_img)
                                .placeholder(R.drawable.empty_img)
                                .error(R.drawable.empty_img)
                                .into(activity.warrantyImage);
                        Glide.with(activity)
                                .load(R.drawable.empty_img)
                                .placeholder(R.drawable.empty_img)
                                .error(R.drawable.empty_img)
                                .into(activity.invoiceImage);
                        Glide.with(activity)
                                .load(R.drawable.empty_img)
                                .placeholder(R.drawable.empty_img)
                                .error(R.drawable.empty_img)
                                .into(activity.productDocImage);
                    } else {
                        // Documents are processed in array order. If two documents share a type,
                        // the later one's cover replaces the earlier URL and triggers a second
                        // load into the same slot.
                        for (int j = 0; j < documents.length(); j++) {
                            JSONObject document = documents.optJSONObject(j);
                            searchResult.type = document.optString("name");
                            document.optString("name");
                            String type = document.optString("type");
                            // -1 marks an unrecognised type and falls through to the default
                            // branch. For example, a type of "receipts", or a document with no
                            // "type", leaves every view untouched.
                            int documentIndex = -1;
                            switch(type) {
                                case "warranties":
                                    documentIndex = 0;
                                    break;
                                case "invoices":
                                    documentIndex = 1;
                                    break;
                                case "labels":
                                    documentIndex = 2;
                                    break;
                                case "others1":
                                    documentIndex = 3;
                                    break;
                                case "others2":
                                    documentIndex = 4;
                                    break;
                                case "others3":
                                    documentIndex = 5;
                                    break;
                            }
                            // Slots 0 to 5 map to the warranty, invoice, label (productDocImage)
                            // and other 1 to 3 views. Each slot uses progressBar1 to progressBar6
                            // in the same order.
                            switch (documentIndex) {
                                case 0:
                                    activity.warrantyImageUrl = document.optString("cover");
                                    if (activity.warrantyImageUrl != null) {
                                        activity.progressBar1.setVisibility(View.VISIBLE);
                                        activity.warrantyImage.setVisibility(View.GONE);
                                    } else {
                                        activity.progressBar1.setVisibility(View.GONE);
                                    }
                                    // loadWarrantyImage runs for every warranty document,
                                    // whichever visibility branch above was taken.
                                    activity.loadWarrantyImage(activity.warrantyImageUrl);
                                    break;
                                case 1:
                                    activity.invoiceImageUrl = document.optString("cover");
                                    if (activity.invoiceImageUrl != null) {
                                        activity.progressBar2.setVisibility(View.VISIBLE);
                                        activity.invoiceImage.setVisibility(View.GONE);
                                    } else {
                                        activity.progressBar2.setVisibility(View.GONE);
                                    }
                                    activity.loadInvoiceImage(activity.invoiceImageUrl);
                                    break;
                                case 2:
                                    activity.labelImageUrl = document.optString("cover");
                                    if (activity.labelImageUrl != null) {
                                        activity.progressBar3.setVisibility(View.VISIBLE);
                                        activity.productDocImage.setVisibility(View.GONE);
                                    } else {
                                        activity.progressBar3.setVisibility(View.GONE);
                                    }
                                    activity.loadProductImage(activity.labelImageUrl);
                                    break;
                                case 3:
                                    activity.otherImageUrl1 = document.optString("cover");
                                    if (activity.otherImageUrl1 != null) {
                                        activity.progressBar4.setVisibility(View.VISIBLE);
                                        activity.otherImage1.setVisibility(View.GONE);
                                    } else {
                                        activity.progressBar4.setVisibility(View.GONE);
                                    }
                                    activity.loadOtherImage1(activity.otherImageUrl1);
                                    break;
                                case 4:
                                    activity.otherImageUrl2 = document.optString("cover");
                                    if (activity.otherImageUrl2 != null) {
                                        // progressBar5 and otherImage2 are the pair that
                                        // DrawableLoadCallback switches back once a load succeeds
                                        // or fails.
                                        activity.progressBar5.setVisibility(View.VISIBLE);
                                        activity.otherImage2.setVisibility(View.GONE);
                                    } else {
                                        activity.progressBar5.setVisibility(View.GONE);
                                    }
                                    activity.loadOtherImage2(activity.otherImageUrl2);
                                    break;
                                case 5:
                                    activity.otherImageUrl3 = document.optString("cover");
                                    if (activity.otherImageUrl3 != null) {
                                        // progressBar6 and otherImage3 are the pair that
                                        // SecondDrawableLoadCallback restores when a load finishes
                                        // either way.
                                        activity.progressBar6.setVisibility(View.VISIBLE);
                                        activity.otherImage3.setVisibility(View.GONE);
                                    } else {
                                        activity.progressBar6.setVisibility(View.GONE);
                                    }
                                    activity.loadOtherImage3(activity.otherImageUrl3);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            } else {
                // The server's error details are not shown, only a generic message on the
                // application context.
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // The report includes the user id, a fixed file label and the "documentApi" tag.
                // If reporting throws UnsupportedEncodingException, that is only printed, so
                // onResponse never rethrows.
                activity.errorHandler.report(e, activity.userId, "AcitivateProductUploadDocuments.java", TAG);
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
