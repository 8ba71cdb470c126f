/*
 * Parses the documents reply and fills the activity's six document slots. An "errors" array shows
 * a toast and stops. Otherwise each entry of data.orderNew.data is walked, and each of its
 * documents is routed by its "type" to one slot. The cover URL is stored in that slot's path field
 * and passed to that slot's load method. These path fields are the ones DocumentOptionsListener
 * later views, downloads or shares. An order with no documents gets the placeholder in three image
 * views. JSON errors are printed and reported through the activity's errorReporter.
 */
package app.myproducts.handlers;

import android.view.View;
import com.almelor.onedios.R;
import com.almelor.onedios.myProducts.MyProductDetailsActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.model2.SearchResult;
import com.bumptech.glide.Glide;

public final class DocumentsResponseListener implements Response.Listener {
    public final MyProductDetailsActivity activity;

    @Override
    public final void onResponse(Object obj) {
        MyProductDetailsActivity myProductDetailsActivity = this.activity;
        String str = (String) obj;
        // The raw body is logged before parsing, so error replies and malformed bodies are logged
        // too.
        BaseActivity.logDebug("documentApi", str);
        try {
            JSONObject jSONObject = new JSONObject(str);
            // optJSONArray gives a non-null value only when "errors" holds an array, so an
            // "errors" key of another JSON type does not stop parsing.
            if (jSONObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(myProductDetailsActivity.getApplicationContext(), "Internal server error");
                return;
            }
            // getJSONObject and getJSONArray throw JSONException when a key is missing or has the
            // wrong type, which sends control to the catch with nothing shown to the user.
            JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONObject("orderNew").getJSONArray("data");
            // Every order is processed in turn. With several orders, the last one decides each
            // slot's final path. An order without documents puts the placeholder back in three
            // views that an earlier order may have filled.
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject order = jSONArray.getJSONObject(i);
                SearchResult searchResult = new SearchResult();
                searchResult.code = order.optString("id");
                searchResult.title = order.optString("no");
                // documents returns null when "documents" is missing; that is treated like an
                // empty list.
                JSONArray documents = order.optJSONArray("documents");
                if (documents != null && documents.length() != 0) {
                    int i2;
                    // Documents are applied in array order, so when two share a type, the later
                    // cover overwrites the earlier one in that slot.
                    for (i2 = 0; i2 < documents.length(); i2++) {
                        JSONObject document = documents.optJSONObject(i2);
                        searchResult.type = document.optString("name");
                        document.optString("name");
                        String documentType = document.optString("type");
                        // Document type decides which slot shows the cover
                        int slot;
                        // Slot numbers sit one below the documentType values used by the option
                        // listeners: slot 0 is warranty, 1 invoice, 2 label, and 3 to 5 the three
                        // others. A missing type reads as "" from optString, maps to -1 like any
                        // unknown type, and that document is skipped.
                        switch (documentType) {
                            case "others1":
                                slot = 3;
                                break;
                            case "others2":
                                slot = 4;
                                break;
                            case "others3":
                                slot = 5;
                                break;
                            case "labels":
                                slot = 2;
                                break;
                            case "invoices":
                                slot = 1;
                                break;
                            case "warranties":
                                slot = 0;
                                break;
                            default:
                                slot = -1;
                                break;
                        }
                        // Each branch below takes the same steps for its slot: store the cover in
                        // the path field, show that slot's progress view, hide its image view,
                        // then call its load method with the stored path.
                        if (slot != 0) {
                            if (slot != 1) {
                                if (slot != 2) {
                                    if (slot != 3) {
                                        if (slot != 4) {
                                            if (slot == 5) {
                                                myProductDetailsActivity.otherPath3 = document.optString("cover");
                                                if (myProductDetailsActivity.otherPath3 != null) {
                                                    myProductDetailsActivity.progressOther3.setVisibility(View.VISIBLE);
                                                    myProductDetailsActivity.otherImage3.setVisibility(View.GONE);
                                                } else {
                                                    myProductDetailsActivity.progressOther3.setVisibility(View.GONE);
                                                }
                                                // For example, a document of type "others3" sets
                                                // otherPath3, shows progressOther3, hides
                                                // otherImage3 and calls loadOtherImage3 with that
                                                // cover.
                                                myProductDetailsActivity.loadOtherImage3(myProductDetailsActivity.otherPath3);
                                            }
                                        } else {
                                            myProductDetailsActivity.otherPath2 = document.optString("cover");
                                            if (myProductDetailsActivity.otherPath2 != null) {
                                                myProductDetailsActivity.progressOther2.setVisibility(View.VISIBLE);
                                                myProductDetailsActivity.otherImage2.setVisibility(View.GONE);
                                            } else {
                                                myProductDetailsActivity.progressOther2.setVisibility(View.GONE);
                                            }
                                            myProductDetailsActivity.loadOtherImage2(myProductDetailsActivity.otherPath2);
                                        }
                                    } else {
                                        myProductDetailsActivity.otherPath1 = document.optString("cover");
                                        if (myProductDetailsActivity.otherPath1 != null) {
                                            myProductDetailsActivity.progressOther1.setVisibility(View.VISIBLE);
                                            myProductDetailsActivity.otherImage1.setVisibility(View.GONE);
                                        } else {
                                            myProductDetailsActivity.progressOther1.setVisibility(View.GONE);
                                        }
                                        myProductDetailsActivity.loadOtherImage1(myProductDetailsActivity.otherPath1);
                                    }
                                } else {
                                    myProductDetailsActivity.labelPath = document.optString("cover");
                                    if (myProductDetailsActivity.labelPath != null) {
                                        myProductDetailsActivity.progressProduct.setVisibility(View.VISIBLE);
                                        myProductDetailsActivity.productDocImage.setVisibility(View.GONE);
                                    } else {
                                        myProductDetailsActivity.progressProduct.setVisibility(View.GONE);
                                    }
                                    myProductDetailsActivity.loadProductImage(myProductDetailsActivity.labelPath);
                                }
                            } else {
                                myProductDetailsActivity.invoicePath = document.optString("cover");
                                if (myProductDetailsActivity.invoicePath != null) {
                                    myProductDetailsActivity.progressInvoice.setVisibility(View.VISIBLE);
                                    myProductDetailsActivity.invoiceImage.setVisibility(View.GONE);
                                } else {
                                    myProductDetailsActivity.progressInvoice.setVisibility(View.GONE);
                                }
                                myProductDetailsActivity.loadInvoiceImage(myProductDetailsActivity.invoicePath);
                            }
                        } else {
                            myProductDetailsActivity.warrantyPath = document.optString("cover");
                            if (myProductDetailsActivity.warrantyPath != null) {
                                // Nothing in this listener makes the image view visible again
                                // after it is hidden here.
                                myProductDetailsActivity.progressWarranty.setVisibility(View.VISIBLE);
                                myProductDetailsActivity.warrantyImage.setVisibility(View.GONE);
                            } else {
                                myProductDetailsActivity.progressWarranty.setVisibility(View.GONE);
                            }
                            myProductDetailsActivity.loadWarrantyImage(myProductDetailsActivity.warrantyPath);
                        }
                    }
                } else {
                    // No documents: show the placeholder image in each slot
                    Glide.with(myProductDetailsActivity).load(R.drawable.default_image_placeholder).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(myProductDetailsActivity.warrantyImage);
                    // The same drawable is the load source, the placeholder and the error image,
                    // so the view shows it whichever way loading ends. Only the warranty, invoice
                    // and label views are reset; the three other image views keep their content.
                    Glide.with(myProductDetailsActivity).load(R.drawable.default_image_placeholder).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(myProductDetailsActivity.invoiceImage);
                    Glide.with(myProductDetailsActivity).load(R.drawable.default_image_placeholder).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(myProductDetailsActivity.productDocImage);
                }
            }
        } catch (JSONException e) {
            // A JSON error partway through leaves slots already filled as they are, and later
            // documents and orders are not processed.
            e.printStackTrace();
            try {
                // report may throw UnsupportedEncodingException, which is only printed.
                myProductDetailsActivity.errorReporter.report(e, myProductDetailsActivity.userId, "AcitivateProductUploadDocuments.java", "documentApi");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }

    public DocumentsResponseListener(MyProductDetailsActivity myProductDetailsActivity) {
        this.activity = myProductDetailsActivity;
    }
}
