/*
 * Handles a tap on a dealer row by storing the row's code in activity.enroll and its reviewCount
 * in activity.strdealername. Outside the "ProductRegistration" mode it builds a text description
 * and returns it to the caller as the activity result. In that mode it builds a next-step URL and
 * passes it to LocateDealerActivity.requestDealers.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Intent;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.LocateDealerActivity;

import java.io.UnsupportedEncodingException;

import app.adapters2.DealerAdapter;
import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.model2.SearchResult;

public final class LocateDealerSelectListener implements DealerAdapter.DealerSelectListener {
   public final LocateDealerActivity activity;

   public LocateDealerSelectListener(LocateDealerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onDealerSelected(SearchResult contactinfo) {
      String brand = contactinfo.type;
      String loc_id = contactinfo.code;

      LocateDealerActivity activity = this.activity;

      activity.enroll = loc_id;
      activity.strdealername = contactinfo.reviewCount;
      BaseActivity.logDebug("__location_id", activity.enroll + "--" + activity.strdealername);

      try {
         // productRegistration is compared as "ProductRegistration".equals would not be, so it
         // must be non-null; an exception here lands in the outer catch.
         if (!activity.productRegistration.equals("ProductRegistration")) {
            String state = contactinfo.state;
            String stateText = state;
            // Both a null state and the literal text "null" become empty, giving "city, , zip" in
            // the description.
            if (state == null || "null".equals(state)) {
               stateText = "";
            }

            StringBuilder builder = new StringBuilder();
            String tag = contactinfo.tag;
            // The result reads as the type on the first line, then "city, state, zip, tag, email -
            // country, image".
            builder = builder.append(brand)
               .append("\n")
               .append(contactinfo.city)
               .append(", ")
               .append(stateText)
               .append(", ")
               .append(contactinfo.zipCode)
               .append(", ")
               .append(tag)
               .append(", ")
               .append(contactinfo.email)
               .append(" - ")
               .append(contactinfo.country)
               .append(", ");
            String dealer = builder.append(contactinfo.image).toString();

            // Without an orderNo nothing is returned and the screen stays open.
            if (activity.orderNo != null) {
               Intent intent = new Intent();
               intent.putExtra("Key", "LocateDealer");
               intent.putExtra("order_no", activity.orderNo);
               intent.putExtra("Dealer", dealer);
               intent.putExtra("location_id", activity.enroll);
               activity.setResult(Activity.RESULT_OK, intent);
               activity.finish();
               // The slide animation is set after finish() so it applies to this screen's exit.
               activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
         } else {
            try {
               String url = GraphqlQueryBuilder.buildNextStepUrl(activity.strdealername, activity.userId, activity.pin, activity.addressId);
               LocateDealerActivity.requestDealers(activity, url);
            } catch (UnsupportedEncodingException e) {
               e.printStackTrace();
            }
         }

      } catch (Exception e) {
         try {
            // Every other exception in this handler is reported under "LocateDealerActivity.java"
            // and "recyclerViewLocateDealer".
            activity.errorReporter.logError(e, activity.userId, "LocateDealerActivity.java", "recyclerViewLocateDealer");
         } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
         }

      }
   }
}
