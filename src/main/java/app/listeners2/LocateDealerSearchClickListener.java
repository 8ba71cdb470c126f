/*
 * Starts a dealer brand search. It hides the keyboard, empties the shared listCues list and sends
 * an authenticated request for the dealers URL, whose result goes to LocateDealerBrandsListener.
 * At once it animates the brands panel into view and hides the list layout.
 */
package app.listeners2;

import android.view.View;

import app.core3.GraphqlQueryBuilder;
import app.model2.ContactInfo;
import com.almelor.onedios.activity.LocateDealerActivityAdd;
import app.http.RequestQueueFactory;

import java.util.ArrayList;

public final class LocateDealerSearchClickListener implements View.OnClickListener {
   public final LocateDealerActivityAdd activity;

   public LocateDealerSearchClickListener(LocateDealerActivityAdd activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      LocateDealerActivityAdd activity = this.activity;
      activity.hideKeyboard(view);
      ArrayList<ContactInfo> dealers = activity.listCues;
      dealers.clear();
      String url = GraphqlQueryBuilder.dealersUrl;
      dealers.clear();
      LocateDealerRequest3 request = new LocateDealerRequest3(activity, url, new LocateDealerBrandsListener(activity), new LocateDealerErrorListener());
      // A new request queue is built per click, and the UI change below does not wait for the
      // response.
      RequestQueueFactory.newRequestQueue(activity).add(request);
      activity.brands_fm.startAnimation(activity.downToTop);
      activity.listLayout.setVisibility(View.GONE);
      activity.brands_fm.setVisibility(View.VISIBLE);
   }
}
