/*
 * Carries out the view, download or share choice for whichever of six product documents
 * MyProductDetailsFragment last marked in documentType. The click listeners set documentType to 1
 * for the warranty, 2 for the invoice, 3 for the label, or 4 to 6 for the other documents. Some of
 * them also set documentUrl before the options dialog appears. This listener reads both, plus the
 * matching path field, when an option arrives. Viewing opens ZoomImageActivity with the path,
 * downloading hands the path and a file name to downloadDocument, and sharing loads the path into
 * documentUrls for shareDocument.
 */
package app.listeners3;

import android.content.Intent;

import com.almelor.onedios.activity.ZoomImageActivity;
import com.almelor.onedios.fragments.MyProductDetailsFragment;

import app.base.BaseFragment;
import app.dialogs.ImageOptionListener;

public final class DocumentActionListener implements ImageOptionListener {
    /**
     * Fragment whose documentType, path fields, documentUrl and documentUrls are read or written
     * on each option; getActivity and startActivity need it to still be attached.
     */
    public final MyProductDetailsFragment fragment;

    public DocumentActionListener(MyProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    // 0 = view, 1 = download, 2 = share the selected document
    @Override
    public final void onOptionSelected(final int which) {
        // The option index and documentType are checked independently: an index other than 0 to 2,
        // or a documentType outside 1 to 6, does nothing. At most one inner branch runs, since
        // documentType is compared with distinct constants.
        switch (which) {
            case 0:
                if (fragment.documentType == 1) {
                    Intent ii = new Intent(fragment.getActivity(), ZoomImageActivity.class);
                    // The selected path travels under the extra key cover; a null path is put as a
                    // null extra rather than skipped.
                    ii.putExtra("cover", fragment.warrantyPath);
                    fragment.startActivity(ii);
                }
                if (fragment.documentType == 2) {
                    Intent ii = new Intent(fragment.getActivity(), ZoomImageActivity.class);
                    ii.putExtra("cover", fragment.invoicePath);
                    fragment.startActivity(ii);
                }
                if (fragment.documentType == 3) {
                    Intent ii = new Intent(fragment.getActivity(), ZoomImageActivity.class);
                    ii.putExtra("cover", fragment.labelPath);
                    fragment.startActivity(ii);
                }
                if (fragment.documentType == 4) {
                    Intent ii = new Intent(fragment.getActivity(), ZoomImageActivity.class);
                    ii.putExtra("cover", fragment.otherPath1);
                    fragment.startActivity(ii);
                }
                if (fragment.documentType == 5) {
                    Intent ii = new Intent(fragment.getActivity(), ZoomImageActivity.class);
                    ii.putExtra("cover", fragment.otherPath2);
                    fragment.startActivity(ii);
                }
                if (fragment.documentType == 6) {
                    Intent ii = new Intent(fragment.getActivity(), ZoomImageActivity.class);
                    ii.putExtra("cover", fragment.otherPath3);
                    fragment.startActivity(ii);
                }
                break;
            case 1:
                // documentUrl is read as the file extension stored by the last click listener and
                // appended to a fixed prefix to form the saved name. For example, documentType 2
                // with documentUrl .pdf calls downloadDocument(invoicePath, "Invoice.pdf"). Types
                // 4 to 6 share the Document prefix. A documentUrl not set by the latest click
                // keeps whatever value it held before.
                BaseFragment.logDebug("formatDocument", fragment.documentUrl);
                if (fragment.documentType == 1) {
                    fragment.downloadDocument(fragment.warrantyPath, "Warranty"+fragment.documentUrl);
                }
                if (fragment.documentType == 2) {
                    fragment.downloadDocument(fragment.invoicePath, "Invoice"+fragment.documentUrl);  
                }
                if (fragment.documentType == 3) {
                    fragment.downloadDocument(fragment.labelPath, "ProductLabel"+fragment.documentUrl);
                }
                if (fragment.documentType == 4) {
                    fragment.downloadDocument(fragment.otherPath1, "Document"+fragment.documentUrl);  
                }
                if (fragment.documentType == 5) {
                    fragment.downloadDocument(fragment.otherPath2, "Document"+fragment.documentUrl);
                }
                if (fragment.documentType == 6) {
                    fragment.downloadDocument(fragment.otherPath3, "Document"+fragment.documentUrl);
                }
                break;
            case 2:
                if (fragment.documentType == 1) {
                    // Clearing first means shareDocument sees exactly one path, the selected one,
                    // and no paths left over from earlier shares.
                    fragment.documentUrls.clear();
                    fragment.documentUrls.add(fragment.warrantyPath);
                    fragment.shareDocument();
                }
                if (fragment.documentType == 2) {
                    fragment.documentUrls.clear();
                    fragment.documentUrls.add(fragment.invoicePath);
                    fragment.shareDocument();
                }
                if (fragment.documentType == 3) {
                    fragment.documentUrls.clear();
                    fragment.documentUrls.add(fragment.labelPath);
                    fragment.shareDocument();
                }
                if (fragment.documentType == 4) {
                    fragment.documentUrls.clear();
                    fragment.documentUrls.add(fragment.otherPath1);
                    fragment.shareDocument();
                }
                if (fragment.documentType == 5) {
                    fragment.documentUrls.clear();
                    fragment.documentUrls.add(fragment.otherPath2);
                    fragment.shareDocument();
                }
                if (fragment.documentType == 6) {
                    fragment.documentUrls.clear();
                    fragment.documentUrls.add(fragment.otherPath3);
                    fragment.shareDocument();
                }
                break;
        }
    }
}
