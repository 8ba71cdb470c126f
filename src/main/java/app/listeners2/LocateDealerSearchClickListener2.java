/*
 * Click handler for LocateDealerActivity's search. It hides the keyboard, empties the activity's
 * brands list and queues a LocateDealerRequest for GraphqlQueryBuilder.dealersUrl, with
 * BrandsResponseListener and LocateDealerErrorListener. It then slides up the brand selection
 * panel and hides linearLayLoc. The panel is shown at once, before any reply arrives.
 */
package app.listeners2;

import android.view.View;

import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;
import app.model2.ContactInfo;
import com.almelor.onedios.activity.LocateDealerActivity;

import java.util.ArrayList;

/*
 * Hides the keyboard, requests the dealer list and shows the brand panel.
 */
public final class LocateDealerSearchClickListener2
        implements View.OnClickListener {

    public final LocateDealerActivity activity;

    public LocateDealerSearchClickListener2(LocateDealerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LocateDealerActivity activity = this.activity;
        activity.hideKeyboard(view);

        ArrayList<ContactInfo> sharedRotations = activity.brands;
        // Cleared before the request is queued, so the list stays empty until a reply arrives.
        sharedRotations.clear();
        String url = GraphqlQueryBuilder.dealersUrl;
        sharedRotations.clear();
        LocateDealerRequest request = new LocateDealerRequest(activity, url, new BrandsResponseListener(activity), new LocateDealerErrorListener());

        RequestQueueFactory.newRequestQueue(activity).add(request);

        activity.selectBrandLocDealerFm.startAnimation(activity.slide_up);
        activity.linearLayLoc.setVisibility(View.GONE);
        activity.selectBrandLocDealerFm.setVisibility(View.VISIBLE);
    }
}
