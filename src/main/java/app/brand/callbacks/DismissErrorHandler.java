package app.brand.callbacks;

import com.almelor.onedios.brands.activity.MyProfileActivity;

import app.request.Response;

/**
 * Only closes the progress indicator; the user gets no error message.
 */
public final class DismissErrorHandler implements Response.ErrorListener {

    public final MyProfileActivity activity;

    public DismissErrorHandler(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse() {
        activity.dismiss();
    }
}
