package app.listeners3;

import android.content.Intent;

import com.almelor.onedios.activity.ZoomImageActivity;
import com.almelor.onedios.fragments.MyProductDetailsFragment;

import app.base.BaseFragment;
import app.dialogs.ImageOptionListener;

/**
 * Runs the option picked for the document the fragment's documentType points at. The click
 * listeners set documentType to 1–6 before the options appear.
 */
public final class DocumentActionListener implements ImageOptionListener {
    public final MyProductDetailsFragment fragment;

    public DocumentActionListener(MyProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    // 0 = view, 1 = download, 2 = share the selected document
    @Override
    public final void onOptionSelected(final int which) {
        // Any value of which other than 0, 1 or 2 does nothing.
        switch (which) {
            case 0:
                // documentType 1 is the warranty, 2 the invoice, 3 the label, and 4–6 the three
                // other documents. The ifs are separate, but documentType holds one value, so at
                // most one runs. A value outside 1–6 runs none.
                if (fragment.documentType == 1) {
                    Intent ii = new Intent(fragment.v0(), ZoomImageActivity.class);
                    ii.putExtra("cover", fragment.warrantyDocPath);
                    fragment.L1(ii);
                }
                if (fragment.documentType == 2) {
                    Intent ii = new Intent(fragment.v0(), ZoomImageActivity.class);
                    ii.putExtra("cover", fragment.invoiceDocPath);
                    fragment.L1(ii);
                }
                if (fragment.documentType == 3) {
                    Intent ii = new Intent(fragment.v0(), ZoomImageActivity.class);
                    ii.putExtra("cover", fragment.labelDocPath);
                    fragment.L1(ii);
                }
                if (fragment.documentType == 4) {
                    Intent ii = new Intent(fragment.v0(), ZoomImageActivity.class);
                    ii.putExtra("cover", fragment.otherDocPath1);
                    fragment.L1(ii);
                }
                if (fragment.documentType == 5) {
                    Intent ii = new Intent(fragment.v0(), ZoomImageActivity.class);
                    ii.putExtra("cover", fragment.otherDocPath2);
                    fragment.L1(ii);
                }
                if (fragment.documentType == 6) {
                    Intent ii = new Intent(fragment.v0(), ZoomImageActivity.class);
                    ii.putExtra("cover", fragment.otherDocPath3);
                    fragment.L1(ii);
                }
                break;
            case 1:
                // shareText is the extension the click listeners chose, so a PDF warranty is saved
                // as "Warranty.pdf". It is not reset here, so a path with none of the three
                // extensions keeps the last value set.
                BaseFragment.logDebug("formatDocument", fragment.shareText);
                if (fragment.documentType == 1) {
                    fragment.downloadDocument(fragment.warrantyDocPath, "Warranty"+fragment.shareText);
                }
                if (fragment.documentType == 2) {
                    fragment.downloadDocument(fragment.invoiceDocPath, "Invoice"+fragment.shareText);  
                }
                if (fragment.documentType == 3) {
                    fragment.downloadDocument(fragment.labelDocPath, "ProductLabel"+fragment.shareText);
                }
                if (fragment.documentType == 4) {
                    // Documents 4–6 all use the "Document" prefix, so their names differ only by
                    // extension.
                    fragment.downloadDocument(fragment.otherDocPath1, "Document"+fragment.shareText);  
                }
                if (fragment.documentType == 5) {
                    fragment.downloadDocument(fragment.otherDocPath2, "Document"+fragment.shareText);
                }
                if (fragment.documentType == 6) {
                    fragment.downloadDocument(fragment.otherDocPath3, "Document"+fragment.shareText);
                }
                break;
            case 2:
                if (fragment.documentType == 1) {
                    // Cleared first so that only the selected document is shared. Without this,
                    // paths from earlier shares would pile up.
                    fragment.shareFilePaths.clear();
                    fragment.shareFilePaths.add(fragment.warrantyDocPath);
                    fragment.shareDocument();
                }
                if (fragment.documentType == 2) {
                    fragment.shareFilePaths.clear();
                    fragment.shareFilePaths.add(fragment.invoiceDocPath);
                    fragment.shareDocument();
                }
                if (fragment.documentType == 3) {
                    fragment.shareFilePaths.clear();
                    fragment.shareFilePaths.add(fragment.labelDocPath);
                    fragment.shareDocument();
                }
                if (fragment.documentType == 4) {
                    fragment.shareFilePaths.clear();
                    fragment.shareFilePaths.add(fragment.otherDocPath1);
                    fragment.shareDocument();
                }
                if (fragment.documentType == 5) {
                    fragment.shareFilePaths.clear();
                    fragment.shareFilePaths.add(fragment.otherDocPath2);
                    fragment.shareDocument();
                }
                if (fragment.documentType == 6) {
                    fragment.shareFilePaths.clear();
                    fragment.shareFilePaths.add(fragment.otherDocPath3);
                    fragment.shareDocument();
                }
                break;
        }
    }
}
