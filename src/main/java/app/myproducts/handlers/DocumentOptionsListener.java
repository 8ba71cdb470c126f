/*
 * Handles the option picked in an image-options dialog for one of six stored documents. The
 * activity's documentType field picks the stored path: 1 is warrantyPath, 2 invoicePath, 3
 * labelPath, and 4 to 6 are otherPath1 to otherPath3. The option index picks the action. Index 0
 * opens the path in ZoomImageActivity, index 1 downloads it under a prefix plus documentFormat,
 * and index 2 puts it alone into imagePaths and calls shareProduct. The activity must set
 * documentType, the paths and documentFormat before a choice arrives. Any other index, or a type
 * outside 1 to 6, does nothing.
 */
package app.myproducts.handlers;

import android.content.Intent;

import com.almelor.onedios.activity.ZoomImageActivity;
import com.almelor.onedios.myProducts.MyProductDetailsActivity;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.dialogs.ImageOptionListener;

public final class DocumentOptionsListener implements ImageOptionListener {
    public final MyProductDetailsActivity activity;

    public DocumentOptionsListener(MyProductDetailsActivity myProductDetailsActivity) {
        this.activity = myProductDetailsActivity;
    }

    @Override
    public final void onOptionSelected(int i) {
        MyProductDetailsActivity myProductDetailsActivity = this.activity;
        Intent intent;
        // Option indices are tested from the outside in, so an index other than 0, 1 or 2 passes
        // every check with no effect.
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    int documentType = myProductDetailsActivity.documentType;
                    // arrayList holds the activity's own imagePaths list, not a copy, so clearing
                    // and adding here changes what shareProduct reads from the activity.
                    ArrayList arrayList = myProductDetailsActivity.imagePaths;
                    // For documentType 3, for example, the list is emptied, labelPath is added and
                    // shareProduct is called, so the shared list holds that single path.
                    if (documentType == 1) {
                        // Clearing first keeps paths from an earlier share out of the list, so
                        // only the selected document is shared.
                        arrayList.clear();
                        arrayList.add(myProductDetailsActivity.warrantyPath);
                        myProductDetailsActivity.shareProduct();
                    }
                    if (myProductDetailsActivity.documentType == 2) {
                        arrayList.clear();
                        arrayList.add(myProductDetailsActivity.invoicePath);
                        myProductDetailsActivity.shareProduct();
                    }
                    if (myProductDetailsActivity.documentType == 3) {
                        arrayList.clear();
                        arrayList.add(myProductDetailsActivity.labelPath);
                        myProductDetailsActivity.shareProduct();
                    }
                    if (myProductDetailsActivity.documentType == 4) {
                        arrayList.clear();
                        arrayList.add(myProductDetailsActivity.otherPath1);
                        myProductDetailsActivity.shareProduct();
                    }
                    if (myProductDetailsActivity.documentType == 5) {
                        arrayList.clear();
                        arrayList.add(myProductDetailsActivity.otherPath2);
                        myProductDetailsActivity.shareProduct();
                    }
                    if (myProductDetailsActivity.documentType == 6) {
                        arrayList.clear();
                        arrayList.add(myProductDetailsActivity.otherPath3);
                        myProductDetailsActivity.shareProduct();
                    }
                }
            } else {
                // A file name is a fixed prefix followed by documentFormat. For example, type 2
                // with documentFormat ".pdf" is downloaded as "Invoice.pdf" from invoicePath.
                BaseActivity.logDebug("formatDocument", myProductDetailsActivity.documentFormat);
                if (myProductDetailsActivity.documentType == 1) {
                    myProductDetailsActivity.downloadDocument(myProductDetailsActivity.warrantyPath, "Warranty" + myProductDetailsActivity.documentFormat);
                }
                if (myProductDetailsActivity.documentType == 2) {
                    myProductDetailsActivity.downloadDocument(myProductDetailsActivity.invoicePath, "Invoice" + myProductDetailsActivity.documentFormat);
                }
                if (myProductDetailsActivity.documentType == 3) {
                    myProductDetailsActivity.downloadDocument(myProductDetailsActivity.labelPath, "ProductLabel" + myProductDetailsActivity.documentFormat);
                }
                if (myProductDetailsActivity.documentType == 4) {
                    // Types 4, 5 and 6 all use the prefix "Document", so two of them downloaded
                    // with the same format get the same file name.
                    myProductDetailsActivity.downloadDocument(myProductDetailsActivity.otherPath1, "Document" + myProductDetailsActivity.documentFormat);
                }
                if (myProductDetailsActivity.documentType == 5) {
                    myProductDetailsActivity.downloadDocument(myProductDetailsActivity.otherPath2, "Document" + myProductDetailsActivity.documentFormat);
                }
                if (myProductDetailsActivity.documentType == 6) {
                    myProductDetailsActivity.downloadDocument(myProductDetailsActivity.otherPath3, "Document" + myProductDetailsActivity.documentFormat);
                }
            }
        } else {
            // Option 0 builds a new Intent for the matching type and passes that type's stored
            // path under the "cover" extra.
            if (myProductDetailsActivity.documentType == 1) {
                intent = new Intent(myProductDetailsActivity, ZoomImageActivity.class);
                intent.putExtra("cover", myProductDetailsActivity.warrantyPath);
                myProductDetailsActivity.startActivity(intent);
            }
            if (myProductDetailsActivity.documentType == 2) {
                intent = new Intent(myProductDetailsActivity, ZoomImageActivity.class);
                intent.putExtra("cover", myProductDetailsActivity.invoicePath);
                myProductDetailsActivity.startActivity(intent);
            }
            if (myProductDetailsActivity.documentType == 3) {
                intent = new Intent(myProductDetailsActivity, ZoomImageActivity.class);
                intent.putExtra("cover", myProductDetailsActivity.labelPath);
                myProductDetailsActivity.startActivity(intent);
            }
            if (myProductDetailsActivity.documentType == 4) {
                intent = new Intent(myProductDetailsActivity, ZoomImageActivity.class);
                intent.putExtra("cover", myProductDetailsActivity.otherPath1);
                myProductDetailsActivity.startActivity(intent);
            }
            if (myProductDetailsActivity.documentType == 5) {
                intent = new Intent(myProductDetailsActivity, ZoomImageActivity.class);
                intent.putExtra("cover", myProductDetailsActivity.otherPath2);
                myProductDetailsActivity.startActivity(intent);
            }
            if (myProductDetailsActivity.documentType == 6) {
                intent = new Intent(myProductDetailsActivity, ZoomImageActivity.class);
                intent.putExtra("cover", myProductDetailsActivity.otherPath3);
                myProductDetailsActivity.startActivity(intent);
            }
        }
    }
}
