/*
 * Volley success handler that shows an order's documents on the upload-documents screen. It reads
 * data.order and handles each order in turn. An order without documents gets the default drawable
 * in the warranty, invoice and product images plus a prompt to add documents. Otherwise each
 * document is routed by its type to one of six slots, where its cover path is stored, that slot's
 * progress bar and image visibility are set, and the slot's load method is called. Any
 * JSONException stops the rest and is logged through errorLogger.
 */
package app.listeners2;

import android.view.View;
import android.widget.Toast;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.ActivateProductUploadDocuments;

import app.base.BaseActivity;
import com.bumptech.glide.Glide;
import app.model2.SearchResult;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DocumentsApiListener implements Response.Listener {

    public final ActivateProductUploadDocuments activity;

    public DocumentsApiListener(ActivateProductUploadDocuments activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;
        ActivateProductUploadDocuments uploadDocuments = this.activity;
        BaseActivity.logDebug("documentApi", responseStr);
        try {
            JSONObject orderObject = new JSONObject(responseStr).getJSONObject("data");
            JSONArray orderArray = orderObject.getJSONArray("order");
            // Every order writes into the same six slots on the activity. With several orders, the
            // last order holding a given document type decides what that slot shows.
            int i = 0;
            while (i < orderArray.length()) {
                JSONObject orderItem = orderArray.getJSONObject(i);
                SearchResult searchResult = new SearchResult();
                String customerId = orderItem.optString("id");
                searchResult.code = customerId;
                String customerName = orderItem.optString("no");
                searchResult.title = customerName;
                // optJSONArray returns null when documents is absent or not an array, and the next
                // check treats that like an empty list.
                JSONArray documentsArray = orderItem.optJSONArray("documents");

                if (documentsArray == null || documentsArray.length() == 0) {

                    // no documents yet: the first three slots show the default drawable
                    Glide.with(uploadDocuments)
                            .load(R.drawable.default_image_placeholder)
                            .placeholder(R.drawable.default_image_placeholder)
                            .error(R.drawable.default_image_placeholder)
                            .into(uploadDocuments.warrantyImage);

                    Glide.with(uploadDocuments)
                            .load(R.drawable.default_image_placeholder)
                            .placeholder(R.drawable.default_image_placeholder)
                            .error(R.drawable.default_image_placeholder)
                            .into(uploadDocuments.invoiceImage);

                    Glide.with(uploadDocuments)
                            .load(R.drawable.default_image_placeholder)
                            .placeholder(R.drawable.default_image_placeholder)
                            .error(R.drawable.default_image_placeholder)
                            .into(uploadDocuments.productImage);

                    // This toast appears once per order without documents. The three
                    // other-document slots are left as they were.
                    Toast.makeText(uploadDocuments, "Please add documents", Toast.LENGTH_SHORT).show();
                } else {

                    // A later document of the same type within one order replaces the earlier
                    // one's path and image in that slot.
                    for (int j = 0; j < documentsArray.length(); j++) {
                        JSONObject documentObj = documentsArray.optJSONObject(j);

                        // After the loop, searchResult.type holds the name of the order's last
                        // document.
                        searchResult.type = documentObj.optString("name");
                        String documentType = documentObj.optString("name");
                        String typeKey = documentObj.optString("type");

                        int id = -1;
                        // Mapping: warranties→0 (warranty slot), invoices→1 (invoice slot),
                        // labels→2 (product slot), others1/others2/others3→3/4/5. A missing type
                        // gives "" from optString, and an unknown type matches no case; both keep
                        // id at -1, which passes every test below without reaching a branch, so
                        // the document is ignored.
                        switch (typeKey) {
                            case "warranties":
                                id = 0;
                                break;
                            case "invoices":
                                id = 1;
                                break;
                            case "labels":
                                id = 2;
                                break;
                            case "others1":
                                id = 3;
                                break;
                            case "others2":
                                id = 4;
                                break;
                            case "others3":
                                id = 5;
                                break;
                        }

                        // The nested tests choose one branch per id. For id 2, the first two tests
                        // pass and id != 2 fails, so its else runs. Id 0 takes the outermost else
                        // at the bottom.
                        if (id != 0) {
                            if (id != 1) {
                                if (id != 2) {
                                    if (id != 3) {
                                        if (id != 4) {
                                            if (id == 5) {
                                                // optString returns "" rather than null for a
                                                // missing cover, so this test passes. The progress
                                                // bar is shown and the image hidden, and the load
                                                // method still receives the possibly empty path.
                                                String other3Cover = documentObj.optString("cover");
                                                uploadDocuments.otherPath3 = other3Cover;
                                                if (other3Cover != null) {
                                                    uploadDocuments.progressBar6.setVisibility(View.VISIBLE);
                                                    uploadDocuments.otherImage3.setVisibility(View.GONE);
                                                } else {
                                                    uploadDocuments.progressBar6.setVisibility(View.GONE);
                                                }
                                                // The load call reads the field just stored, so it
                                                // gets this document's cover.
                                                uploadDocuments.loadOtherImage3(uploadDocuments.otherPath3);
                                            }
                                        } else {
                                            String other2Cover = documentObj.optString("cover");
                                            uploadDocuments.otherPath2 = other2Cover;
                                            if (other2Cover != null) {
                                                uploadDocuments.progressBar5.setVisibility(View.VISIBLE);
                                                uploadDocuments.otherImage2.setVisibility(View.GONE);
                                            } else {
                                                uploadDocuments.progressBar5.setVisibility(View.GONE);
                                            }
                                            uploadDocuments.loadOtherImage2(uploadDocuments.otherPath2);
                                        }
                                    } else {
                                        String other1Cover = documentObj.optString("cover");
                                        uploadDocuments.otherPath1 = other1Cover;
                                        if (other1Cover != null) {
                                            uploadDocuments.progressBar4.setVisibility(View.VISIBLE);
                                            uploadDocuments.otherImage1.setVisibility(View.GONE);
                                        } else {
                                            uploadDocuments.progressBar4.setVisibility(View.GONE);
                                        }
                                        uploadDocuments.loadOtherImage1(uploadDocuments.otherPath1);
                                    }
                                } else {
                                    // Labels fill the product slot: productPath, progressBar3 and
                                    // productImage.
                                    String labelCover = documentObj.optString("cover");
                                    uploadDocuments.productPath = labelCover;
                                    if (labelCover != null) {
                                        uploadDocuments.progressBar3.setVisibility(View.VISIBLE);
                                        uploadDocuments.productImage.setVisibility(View.GONE);
                                    } else {
                                        uploadDocuments.progressBar3.setVisibility(View.GONE);
                                    }
                                    uploadDocuments.loadProductImage(uploadDocuments.productPath);
                                }
                            } else {
                                String invoiceCover = documentObj.optString("cover");
                                uploadDocuments.invoicePath = invoiceCover;
                                if (invoiceCover != null) {
                                    uploadDocuments.progressBar2.setVisibility(View.VISIBLE);
                                    uploadDocuments.invoiceImage.setVisibility(View.GONE);
                                } else {
                                    uploadDocuments.progressBar2.setVisibility(View.GONE);
                                }
                                uploadDocuments.loadInvoiceImage(uploadDocuments.invoicePath);
                            }
                        } else {
                            // Id 0, the warranty slot, uses progressBar1 and warrantyImage, the
                            // same pair the no-documents case loads with the default drawable.
                            String warrantyCover = documentObj.optString("cover");
                            uploadDocuments.warrantyPath = warrantyCover;
                            if (warrantyCover != null) {
                                uploadDocuments.progressBar1.setVisibility(View.VISIBLE);
                                uploadDocuments.warrantyImage.setVisibility(View.GONE);
                            } else {
                                uploadDocuments.progressBar1.setVisibility(View.GONE);
                            }
                            uploadDocuments.loadWarrantyImage(uploadDocuments.warrantyPath);
                        }
                    }
                }

                i++;
            }
        } catch (JSONException e) {
            // Slots already filled keep their values. The error is logged under the given file and
            // method tags.
            e.printStackTrace();
            try {
                uploadDocuments.errorLogger.logError(e, uploadDocuments.userId, "AcitivateProductUploadDocuments.java", "documentApi");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
