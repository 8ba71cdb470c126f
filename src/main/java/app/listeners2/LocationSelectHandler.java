/*
 * Handles a dealer being picked from the dealer list. It stores the result's code as locationId
 * and builds a multi-line dealer text. Only when orderNo is set does it return Key, order_no,
 * Dealer and location_id to the calling screen with RESULT_OK and finish with a slide animation.
 * Failures are shown as a toast and reported.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import app.adapters2.DealerAdapter;
import app.base.BaseActivity;
import app.model2.SearchResult;
import com.almelor.onedios.R;
import com.almelor.onedios.activity.LocateDealerActivityAdd;

import java.io.UnsupportedEncodingException;

public final class LocationSelectHandler implements DealerAdapter.DealerSelectListener {
    public final LocateDealerActivityAdd activity;

    public LocationSelectHandler(LocateDealerActivityAdd locateDealerActivityAdd) {
        this.activity = locateDealerActivityAdd;
    }

    @Override
    public final void onDealerSelected(SearchResult searchResult) {
        String dealerName = searchResult.type;
        String locationId = searchResult.code;
        LocateDealerActivityAdd locateDealerActivityAdd = this.activity;
        // Set before the try block, so locationId keeps the new code even when building the text
        // fails.
        locateDealerActivityAdd.locationId = locationId;
        BaseActivity.logDebug("__location_id", locationId);
        try {
            String addressLine = searchResult.state;
            // Both a null state and the literal text "null" become empty, so the text never shows
            // "null" for the state.
            if (addressLine == null || "null".equals(addressLine)) {
                addressLine = "";
            }
            // Example: type "A", city "B", no state, zipCode "C", tag "D", email "E", country
            // "1", image "F" gives "A\nB, , C, D, E - 1, F".
            String dealerText = dealerName + "\n" + searchResult.city + ", " + addressLine + ", " + searchResult.zipCode + ", " + searchResult.tag + ", " + searchResult.email + " - " + searchResult.country + ", " + searchResult.image;
            // Without an order number the picked dealer is only stored in locationId. No result is
            // sent and the screen stays open.
            if (locateDealerActivityAdd.orderNo != null) {
                Intent intent = new Intent();
                intent.putExtra("Key", "LocateDealer");
                intent.putExtra("order_no", locateDealerActivityAdd.orderNo);
                intent.putExtra("Dealer", dealerText);
                intent.putExtra("location_id", locateDealerActivityAdd.locationId);
                // The result must be set before finish() for the caller to receive it.
                locateDealerActivityAdd.setResult(Activity.RESULT_OK, intent);
                locateDealerActivityAdd.finish();
                locateDealerActivityAdd.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        } catch (Exception e) {
            Toast.makeText(locateDealerActivityAdd, "" + e, Toast.LENGTH_SHORT).show();
            try {
                locateDealerActivityAdd.errorHandler.report(e, locateDealerActivityAdd.userId, "LocateDealerActivity.java", "recyclerViewLocateDealer");
            } catch (UnsupportedEncodingException encodingException) {
                encodingException.printStackTrace();
            }
        }
    }
}
