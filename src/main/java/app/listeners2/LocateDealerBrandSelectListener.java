/*
 * Brand selection callback for the locate-dealer screen. It stores the chosen brand id, shows the
 * brand name, then restarts the search animation, checks the pincode again and refreshes the brand
 * list.
 */
package app.listeners2;

import com.almelor.onedios.activity.LocateDealerActivity;

import java.io.UnsupportedEncodingException;

import app.base.BaseActivity;
import app.callbacks.BrandSelectCallback;
import app.model2.ContactInfo;

public final class LocateDealerBrandSelectListener implements BrandSelectCallback {
    public final LocateDealerActivity activity;

    public LocateDealerBrandSelectListener(final LocateDealerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBrandSelected(final ContactInfo info) {
        try {

            // ContactInfo.name holds the brand id and email holds the brand name, following the
            // mapping in LocateDealerBrandsListener.
            activity.selected_Brand = info.name;
            activity.brandNameLoccDealer.setText(info.email);
            BaseActivity.logDebug("brandid", activity.selected_Brand);
        } catch (final Exception e) {
            try {
                activity.errorReporter.logError(e, activity.userId, "LocateDealerActivity.java", "showRecyclerViewBrands");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
        // These calls sit outside the try, so the search animation, the pincode check and the list
        // refresh happen even if setting the brand failed.
        LocateDealerActivity.startSearchAnimation(activity);
        activity.validatePincode();
        activity.brandAdapter.notifyDataSetChanged();
    }
}
