package productdetails;

import com.almelor.onedios.productdetailspage.ProductDetailsPageActivity;

/**
 * Error callback for the next-step request. It only closes the progress dialog and shows no
 * message.
 */
public final class DismissErrorListener implements i1.p_2.a_2 {

    public final ProductDetailsPageActivity activity;

    public DismissErrorListener(ProductDetailsPageActivity activity) { this.activity = activity; }

    @Override
    public final void a() {
        activity.dismiss();
    }
}
