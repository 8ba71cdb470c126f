/*
 * Contract the preview fragment fulfils for its presenter and decode handlers: show a bitmap,
 * toggle loading, go back.
 */
package bugreport.preview;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import ui.base.ViewHost;

public interface PreviewView extends ViewHost<Fragment> {

    void showPreview(Bitmap bitmap);

    void goBack();

    void setLoading(boolean isLoading);
}
