/*
 * Loads a product's document thumbnails from a documents reply into the six image slots of
 * MyProductDetailsFragment. After checking for a top-level "errors" array, it walks data.order.
 * For each order, a missing or empty documents array resets the warranty, invoice and label images
 * to the placeholder. Otherwise each document's type string picks a slot; that slot's path field
 * on the fragment is set from "cover" and passed to the slot's static loader. Unlike the delete
 * handler, it does not dismiss the fragment. A JSONException is printed and logged with the
 * fragment's userId.
 */
package app.listeners3;

import android.view.View;

import app.base.BaseFragment;
import app.model2.SearchResult;
import com.almelor.onedios.R;
import com.almelor.onedios.fragments.MyProductDetailsFragment;
import com.android.volley.Response;
import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public  final class ProductDocumentsResponseHandler implements Response.Listener {
    public final MyProductDetailsFragment productFragment;

    public ProductDocumentsResponseHandler(MyProductDetailsFragment productFragment) {
        this.productFragment = productFragment;
    }

    @Override
    public void onResponse(Object response) {
        MyProductDetailsFragment fragment = productFragment;
        // The raw reply is logged under "documentApi" before parsing, so even an unparseable body
        // is visible in the debug log.
        BaseFragment.logDebug("documentApi", (String) response);

        try {
            JSONObject jsonObject = new JSONObject((String) response);

            if (jsonObject.optJSONArray("errors") != null) {
                BaseFragment.showFragmentToast(fragment.getActivity(), "Internal server error");
            } else {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                // getJSONArray throws a JSONException when "order" is missing or is not an array,
                // and that ends in the catch below. This differs from the opt calls used for the
                // inner fields.
                JSONArray orderArray = dataObject.getJSONArray("order");

                for (int orderIndex = 0; orderIndex < orderArray.length(); orderIndex++) {
                    JSONObject orderObject = orderArray.getJSONObject(orderIndex);
                    // This SearchResult receives the order id and number, and later the name of
                    // each document in turn.
                    SearchResult searchResult = new SearchResult();

                    searchResult.code = orderObject.optString("id");
                    searchResult.title = orderObject.optString("no");

                    JSONArray documentsArray = orderObject.optJSONArray("documents");
                    // A missing "documents" key gives null from optJSONArray, and an empty array
                    // has length 0. Both take the placeholder branch.
                    if (documentsArray == null || documentsArray.length() == 0) {
                        // No documents: show the placeholder image in the first three slots
                        Glide.with(fragment.getActivity())
                                .load(R.drawable.default_image_placeholder)
                                .placeholder(R.drawable.default_image_placeholder)
                                .error(R.drawable.default_image_placeholder)
                                .into(fragment.warrantyImage);

                        Glide.with(fragment.getActivity())
                                .load(R.drawable.default_image_placeholder)
                                .placeholder(R.drawable.default_image_placeholder)
                                .error(R.drawable.default_image_placeholder)
                                .into(fragment.invoiceImage);

                        Glide.with(fragment.getActivity())
                                .load(R.drawable.default_image_placeholder)
                                .placeholder(R.drawable.default_image_placeholder)
                                .error(R.drawable.default_image_placeholder)
                                .into(fragment.labelImage);
                    } else {
                        // Documents are processed in array order. If two documents share a type,
                        // the later one's cover replaces the earlier one's in that slot.
                        for (int docIndex = 0; docIndex < documentsArray.length(); docIndex++) {
                            JSONObject documentObject = documentsArray.optJSONObject(docIndex);
                            searchResult.type = documentObject.optString("name");

                            String docName = documentObject.optString("name");
                            String docType = documentObject.optString("type");

                            // -1 stays for any type outside the six known strings, and that falls
                            // through to the default case. Example: "invoices" gives 1 and fills
                            // the invoice slot; "receipts" stays -1 and the document is skipped.
                            int docTypeIndex = -1;

                           // The string match is exact and case-sensitive, so "Invoices" or
                           // "invoice" do not match.
                           switch (docType){
                               case "warranties":
                                   docTypeIndex=0;
                                   break;
                               case "invoices":
                                   docTypeIndex=1;
                                   break;
                               case "labels":
                                   docTypeIndex=2;
                                   break;
                               case "others1":
                                   docTypeIndex=3;
                                   break;
                               case "others2":
                                   docTypeIndex=4;
                                   break;
                               case "others3":
                                   docTypeIndex=5;
                                   break;
                           }

                            // Every case follows the same steps. It stores the cover on the slot's
                            // path field, shows that slot's progress bar and hides its image, then
                            // calls the slot's static loader with the fragment and the path.
                            switch (docTypeIndex) {
                                case 0:
                                    // Case 0 uses warrantyPath, warrantyProgress and
                                    // warrantyImage. Cases 1 and 2 repeat this with the invoice
                                    // and label fields.
                                    fragment.warrantyPath = documentObject.optString("cover");
                                    if (fragment.warrantyPath != null) {
                                        fragment.warrantyProgress.setVisibility(View.VISIBLE);
                                        fragment.warrantyImage.setVisibility(View.GONE);
                                    } else {
                                        fragment.warrantyProgress.setVisibility(View.GONE);
                                    }
                                    MyProductDetailsFragment.loadWarrantyImage(fragment, fragment.warrantyPath);
                                    break;
                                case 1:
                                    fragment.invoicePath = documentObject.optString("cover");
                                    if (fragment.invoicePath != null) {
                                        fragment.invoiceProgress.setVisibility(View.VISIBLE);
                                        fragment.invoiceImage.setVisibility(View.GONE);
                                    } else {
                                        fragment.invoiceProgress.setVisibility(View.GONE);
                                    }
                                    MyProductDetailsFragment.loadInvoiceImage(fragment, fragment.invoicePath);
                                    break;
                                case 2:
                                    fragment.labelPath = documentObject.optString("cover");
                                    if (fragment.labelPath != null) {
                                        fragment.labelProgress.setVisibility(View.VISIBLE);
                                        fragment.labelImage.setVisibility(View.GONE);
                                    } else {
                                        fragment.labelProgress.setVisibility(View.GONE);
                                    }
                                    MyProductDetailsFragment.loadLabelImage(fragment, fragment.labelPath);
                                    break;

                                // Types "others1" to "others3" map to indexes 3 to 5. They fill
                                // otherPath1 to otherPath3, each with its own progress bar and
                                // image.
                                case 3:
                                    fragment.otherPath1 = documentObject.optString("cover");
                                    if (fragment.otherPath1 != null) {
                                        fragment.other1Progress.setVisibility(View.VISIBLE);
                                        fragment.otherImage1.setVisibility(View.GONE);
                                    } else {
                                        fragment.other1Progress.setVisibility(View.GONE);
                                    }
                                    MyProductDetailsFragment.loadOtherImage1(fragment, fragment.otherPath1);
                                    break;
                                case 4:
                                    fragment.otherPath2 = documentObject.optString("cover");
                                    if (fragment.otherPath2 != null) {
                                        fragment.other2Progress.setVisibility(View.VISIBLE);
                                        fragment.otherImage2.setVisibility(View.GONE);
                                    } else {
                                        fragment.other2Progress.setVisibility(View.GONE);
                                    }
                                    MyProductDetailsFragment.loadOtherImage2(fragment, fragment.otherPath2);
                                    break;
                                case 5:
                                    fragment.otherPath3 = documentObject.optString("cover");
                                    if (fragment.otherPath3 != null) {
                                        fragment.other3Progress.setVisibility(View.VISIBLE);
                                        fragment.otherImage3.setVisibility(View.GONE);
                                    } else {
                                        fragment.other3Progress.setVisibility(View.GONE);
                                    }
                                    MyProductDetailsFragment.loadOtherImage3(fragment, fragment.otherPath3);
                                    break;
                                // Reached only for index -1, so an unknown type changes nothing on
                                // the fragment.
                                default:
                                    break;
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // Logged with the fragment's userId under the "documentApi" label. An encoding
                // failure inside logError is only printed, so nothing is rethrown from this
                // callback.
                fragment.errorLogger.logError(e, fragment.userId, "AcitivateProductUploadDocuments.java", "documentApi");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
    }
}
