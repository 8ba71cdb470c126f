package productdetails;

import com.almelor.onedios.productdetailspage.ProductDetailsPageActivity;

/**
 * Error callback for the model request. It closes the progress dialog and shows no message.
 */
public final class ProgressDismissListener implements i1.p_2.a_2 {

    public final ProductDetailsPageActivity activity;

    public ProgressDismissListener(ProductDetailsPageActivity activity) { this.activity = activity; }

    @Override
    public final void a() {
        activity.dismiss();
    }
}
