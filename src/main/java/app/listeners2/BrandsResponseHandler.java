/*
 * Reacts to a brand being picked on the dealer screen. It stores the brand's name in brandName and
 * shows the brand's email field in brandNameTv. It then slides the brand panel out, runs
 * validatePincode, and refreshes the brand list adapter.
 */
package app.listeners2;

import app.base.BaseActivity;
import app.callbacks.BrandSelectCallback;
import app.model2.ContactInfo;
import com.almelor.onedios.activity.LocateDealerActivityAdd;

import java.io.UnsupportedEncodingException;

public final class BrandsResponseHandler implements BrandSelectCallback {
    public final LocateDealerActivityAdd activity;

    public BrandsResponseHandler(LocateDealerActivityAdd locateDealerActivityAdd) {
        this.activity = locateDealerActivityAdd;
    }

    @Override
    public final void onBrandSelected(ContactInfo contactInfo) {
        LocateDealerActivityAdd locateDealerActivityAdd = this.activity;
        try {
            locateDealerActivityAdd.brandName = contactInfo.name;
            locateDealerActivityAdd.brandNameTv.setText(contactInfo.email);
            BaseActivity.logDebug("brandid", locateDealerActivityAdd.brandName);
        } catch (Exception e) {
            try {
                locateDealerActivityAdd.errorHandler.report(e, locateDealerActivityAdd.userId, "LocateDealerActivity.java", "showRecyclerViewBrands");
            } catch (UnsupportedEncodingException encodingException) {
                encodingException.printStackTrace();
            }
        }
        LocateDealerActivityAdd.slideOutBrandPanel(locateDealerActivityAdd);
        locateDealerActivityAdd.validatePincode();
        locateDealerActivityAdd.brandListAdapter.notifyDataSetChanged();
    }
}
