/*
 * Handles the document API reply for the document view screen. It walks data.orderNew.data and,
 * for each order, either fills three slots with add-document images or routes each document to an
 * image slot by type. For a matched document it stores the cover path in the activity, shows the
 * slot's progress bar, hides its image and calls the slot's static loader. A JSON failure is
 * reported through the activity's errorReporter and printed.
 */
package app.listeners2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import app.base.BaseActivity;
import app.model2.SearchResult;
import com.almelor.onedios.R;
import com.almelor.onedios.activity.DocumentViewActivity;
import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DocumentApiListener implements Response.Listener {
    public final DocumentViewActivity documentActivity;

    @Override
    public final void onResponse(Object response) {
        String jsonResponse = (String) response;
        DocumentViewActivity activity = documentActivity;
        BaseActivity.logDebug("documentApi", jsonResponse);
        try {
            // Step 1: Parse JSON response
            JSONObject root = new JSONObject(jsonResponse);
            // Any "errors" array stops processing with a generic toast before any slot is touched.
            if (root.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
                return;
            }

            // The full path data.orderNew.data must exist, otherwise getJSONObject or getJSONArray
            // throws and nothing is updated.
            JSONArray orderNewArray = root.getJSONObject("data").getJSONObject("orderNew").getJSONArray("data");

            // Step 2: Loop through orderNew list
            for (int i = 0; i < orderNewArray.length(); i++) {
                JSONObject orderObj = orderNewArray.getJSONObject(i);

                SearchResult item = new SearchResult();
                // The order id and number are copied into a SearchResult that is created fresh for
                // each order.
                item.code = orderObj.optString("id");
                item.title = orderObj.optString("no");

                JSONArray docArray = orderObj.optJSONArray("documents");

                // A missing or empty "documents" array counts as no documents. Each such order
                // resets the warranty, invoice and label slots and shows the "Please add
                // documents" toast.
                if (docArray == null || docArray.length() == 0) {
                    // ========== No documents: show 'add doc' placeholders ==========
                    RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(R.drawable.addattachment_doc);
                    requestBuilder = requestBuilder.placeholder(R.drawable.addattachment_doc);
                    requestBuilder = requestBuilder.error(R.drawable.addattachment_doc);
                    requestBuilder.into(activity.warrantyImage);

                    RequestBuilder<Drawable> otherBuilder = Glide.with(activity).load(R.drawable.addattachment_doc);
                    otherBuilder = otherBuilder.placeholder(R.drawable.addattachment_doc);
                    otherBuilder = otherBuilder.error(R.drawable.addattachment_doc);
                    otherBuilder.into(activity.invoiceImage);

                    otherBuilder = Glide.with(activity).load(R.drawable.addattachment_doc);
                    otherBuilder = otherBuilder.placeholder(R.drawable.addattachment_doc);
                    otherBuilder = otherBuilder.error(R.drawable.addattachment_doc);
                    otherBuilder.into(activity.labelImage);

                    Toast.makeText(activity, "Please add documents", Toast.LENGTH_SHORT).show();

                } else {
                    // ========== Step 3: Loop through document list ==========
                    for (int j = 0; j < docArray.length(); j++) {
                        JSONObject doc = docArray.optJSONObject(j);
                        // item.type is overwritten by each document, so after the loop it holds
                        // the last document's name.
                        item.type = doc.optString("name");

                        doc.optString("name");

                        // The document type is kept in the activity's email field, which the
                        // switch below reads. After the loop, that field holds the last document's
                        // type.
                        activity.email = doc.optString("type");

                        // Each "others" document adds one entry to recentSearches, so two such
                        // documents add two entries.
                        if (activity.email.equals("others")) {
                            activity.recentSearches.add(activity.email);
                        }

                        int chk = -1;
                        // Maps the type string to a slot index. Example: "invoices" gives 1 and
                        // fills the invoice slot. A type with no case leaves -1, which matches no
                        // case below, so that document changes no slot.
                        switch (activity.email) {
                            case "warranties":
                                chk = 0;
                                break;
                            case "invoices":
                                chk = 1;
                                break;
                            case "labels":
                                chk = 2;
                                break;
                            case "others1":
                                chk = 3;
                                break;
                            case "others2":
                                chk = 4;
                                break;
                            case "others3":
                                chk = 5;
                                break;
                        }

                        switch (chk) {
                            case 0: // warranty
                                // The cover URL becomes the slot's path. The progress bar is shown
                                // and the image hidden before the loader is called with the
                                // activity and that path.
                                activity.warrantyPath = doc.optString("cover");
                                if (activity.warrantyPath != null) {
                                    activity.warrantyProgress.setVisibility(View.VISIBLE);
                                    activity.warrantyImage.setVisibility(View.GONE);
                                } else {
                                    activity.warrantyProgress.setVisibility(View.GONE);
                                }
                                // The static loader receives the activity and the stored path. It
                                // is called after the visibility change whichever branch ran.
                                DocumentViewActivity.loadWarrantyImage(activity, activity.warrantyPath);
                                break;

                            // The invoice slot follows the same steps as the warranty slot, using
                            // the invoice path, progress bar, image and loader.
                            case 1: // invoice
                                activity.invoicePath = doc.optString("cover");
                                if (activity.invoicePath != null) {
                                    activity.invoiceProgress.setVisibility(View.VISIBLE);
                                    activity.invoiceImage.setVisibility(View.GONE);
                                } else {
                                    activity.invoiceProgress.setVisibility(View.GONE);
                                }
                                DocumentViewActivity.loadInvoiceImage(activity, activity.invoicePath);
                                break;

                            // The label slot follows the same steps, using its own path, views and
                            // loader.
                            case 2: // label
                                activity.labelPath = doc.optString("cover");
                                if (activity.labelPath != null) {
                                    activity.labelProgress.setVisibility(View.VISIBLE);
                                    activity.labelImage.setVisibility(View.GONE);
                                } else {
                                    activity.labelProgress.setVisibility(View.GONE);
                                }
                                DocumentViewActivity.loadLabelImage(activity, activity.labelPath);
                                break;

                            // The three "others" slots (indices 3 to 5) repeat the same steps,
                            // each with its own path field, progress bar, image and loader.
                            case 3: // other 1
                                activity.other1Path = doc.optString("cover");
                                if (activity.other1Path != null) {
                                    activity.other1Progress.setVisibility(View.VISIBLE);
                                    activity.other1Image.setVisibility(View.GONE);
                                } else {
                                    activity.other1Progress.setVisibility(View.GONE);
                                }
                                DocumentViewActivity.loadOther1Image(activity, activity.other1Path);
                                break;

                            case 4: // other 2
                                activity.other2Path = doc.optString("cover");
                                if (activity.other2Path != null) {
                                    activity.other2Progress.setVisibility(View.VISIBLE);
                                    activity.other2Image.setVisibility(View.GONE);
                                } else {
                                    activity.other2Progress.setVisibility(View.GONE);
                                }
                                DocumentViewActivity.loadOther2Image(activity, activity.other2Path);
                                break;

                            case 5: // other 3
                                activity.other3Path = doc.optString("cover");
                                if (activity.other3Path != null) {
                                    activity.other3Progress.setVisibility(View.VISIBLE);
                                    activity.other3Image.setVisibility(View.GONE);
                                } else {
                                    activity.other3Progress.setVisibility(View.GONE);
                                }
                                DocumentViewActivity.loadOther3Image(activity, activity.other3Path);
                                break;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // ===== Error Handling & Reporting =====
            try {
                // Reporting runs before the stack trace is printed. Slots already updated before
                // the failing element keep their new state, because nothing is rolled back.
                activity.errorReporter.logError(e, activity.userId, "DocumentViewActivity.java", "documentApi");
            } catch (UnsupportedEncodingException encodingException) {
                encodingException.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    public DocumentApiListener(DocumentViewActivity activity) {
        this.documentActivity = activity;
    }
}
