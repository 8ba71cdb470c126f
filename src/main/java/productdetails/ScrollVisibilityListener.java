/*
 * Shows and hides the collapsed header as the product page scrolls.
 */
package productdetails;

import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.almelor.onedios.productdetailspage.ProductDetailsPageActivity;

public final class ScrollVisibilityListener implements NestedScrollView.OnScrollChangeListener {

    public final ProductDetailsPageActivity activity;

    public ScrollVisibilityListener(ProductDetailsPageActivity activity) { this.activity = activity; }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        Log.d("NestedScrollView__", scrollX + "--" + scrollY + "--" + oldScrollX + "---" + oldScrollY);
        // Scrolling past 750 pixels in the increasing direction shows the header.
        if (scrollY > oldScrollY) {
            Log.i("scrollUp", "Scroll ...Up.");
            if (scrollY > 750) {
                activity.collapseHeaderLayout.setVisibility(View.VISIBLE);
                activity.collapseHeaderLayout.animate().alpha(10).setDuration(5000);
            }
        }
        // Moving back below 40 pixels hides it. Between 40 and 750 the visibility is left
        // unchanged. For example, 700→800 shows the header, 500→300 keeps it shown, and 60→30
        // hides it.
        if (scrollY < oldScrollY) {
            if (scrollY < 40) {
                activity.collapseHeaderLayout.animate().alpha(10).setDuration(5000);
                activity.collapseHeaderLayout.setVisibility(View.GONE);
            }
            Log.i("DOWNscroll", "Scroll DOWN.....");
        }
        if (scrollY == 0)
            Log.i("scrollTOP", "TOP SCROLL.....");
        // The top and bottom checks only write log lines and do not change any view.
        if (scrollY == (nestedScrollView.getMeasuredHeight() - nestedScrollView.getChildAt(0).getMeasuredHeight()))
            Log.i("scrollBOTTOM", "BOTTOM SCROLL...");
    }
}
