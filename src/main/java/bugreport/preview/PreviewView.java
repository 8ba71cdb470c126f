package bugreport.preview;

import android.graphics.Bitmap;

import androidx.fragment.app.e_2;

import ui.base.ViewHost;

/**
 * View contract for the step preview screen; setLoading toggles the progress indicator.
 */
public interface PreviewView extends ViewHost<e_2> {

    void showPreview(Bitmap bitmap);

    void goBack();

    void setLoading(boolean isLoading);
}
