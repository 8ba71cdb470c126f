/*
 * Acts on the option picked in the image sheet, for the document that the activity's uploadType
 * selects: 0 opens it zoomed, 1 downloads it under a fixed name, 2 shares it alone.
 * UploadOptionsListener also calls pathOf, so both sheets resolve the same url.
 */
package app.myproducts.handlers;

import android.content.Intent;

import com.almelor.onedios.activity.ZoomImageActivity;
import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

import app.dialogs.ImageOptionListener;

/**
 * The "View Image" / "Download" / "Share Image" sheet for the document of the current uploadType
 * (1 warranty, 2 invoice, 3 label, 4 to 6 the other documents).
 */
public final class ImageShareListener implements ImageOptionListener {
    /**
     * Indexed by uploadType minus one, so its entries must follow the order of the cases in
     * pathOf.
     */
    private static final String[] NAMES = {"Warranty", "Invoice", "ProductLabel", "Document", "Document", "Document"};
    public final MyProductDetails_New_Activity activity;

    public ImageShareListener(MyProductDetails_New_Activity activity) {
        this.activity = activity;
    }

    static String pathOf(MyProductDetails_New_Activity a) {
        switch (a.uploadType) {
            case 1: return a.warrantyImageUrl;
            case 2: return a.invoiceImageUrl;
            case 3: return a.labelImageUrl;
            case 4: return a.otherImageUrl1;
            case 5: return a.otherImageUrl2;
            case 6: return a.otherImageUrl3;
            default: return null;
        }
    }

    @Override
    public final void onOptionSelected(int i) {
        int type = activity.uploadType;
        // Types outside 1 to 6 return here, before NAMES is indexed, because indexing with them
        // would throw.
        if (type < 1 || type > 6) {
            return;
        }
        String path = pathOf(activity);
        if (i == 0) {
            Intent intent = new Intent(activity, ZoomImageActivity.class);
            intent.putExtra("cover", path);
            activity.startActivity(intent);
        } else if (i == 1) {
            // Joins the type's label with the extension the tap handlers set. For example,
            // uploadType 2 with documentExtension ".pdf" downloads as Invoice.pdf.
            activity.downloadDocument(path, NAMES[type - 1] + activity.documentExtension);
        } else if (i == 2) {
            // Clearing first means the share carries only this one path.
            activity.sharePaths.clear();
            activity.sharePaths.add(path);
            activity.shareContent();
        }
    }
}
