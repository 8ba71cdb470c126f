/*
 * Dispatches on the option index. For options 1 and 2 it builds a DocumentOptionsListener on the
 * same activity and calls it with that listener's own indexes. Any other index does nothing.
 */
package listeners;

import com.almelor.onedios.activity.DocumentViewActivity;

import app.dialogs.ImageOptionListener;
import app.listeners2.DocumentOptionsListener;

/**
 * Upload sheet of the document screen: 0 picks a new image from the gallery for the current
 * uploadType, 1 views and 2 shares the current document as the download sheet does.
 */
public final class DocumentUploadOptionsListener implements ImageOptionListener {
    public final DocumentViewActivity activity;

    public DocumentUploadOptionsListener(DocumentViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOptionSelected(int option) {
        if (option == 0) {
            c6.b_2 imagePicker = new c6.b_2(activity);
            imagePicker.a = d6.a_2.GALLERY;
            imagePicker.c = true;
            imagePicker.a();
        } else if (option == 1) {
            // Index 1 here maps to index 0 of DocumentOptionsListener.
            new DocumentOptionsListener(activity).onOptionSelected(0);
        } else if (option == 2) {
            // Index 2 maps to the same index 2 there.
            new DocumentOptionsListener(activity).onOptionSelected(2);
        }
    }
}
