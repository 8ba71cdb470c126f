/*
 * Watches the search field on the product activation screen and, on each edit, either restores the
 * activation layout or shows a search list and queues a paged product search for the typed text.
 * All state lives on the activity: the typed text in selectedDealerName, the selectedPosition
 * flag, the visibility of three views and the filteredAddresses list. The queued request gets a
 * dealer listener and a window callback built on the same activity, which handle its outcome.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.ActivateProductActivit;

import java.io.UnsupportedEncodingException;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;

public final class ActivateProductTextWatcher implements TextWatcher {
   public final ActivateProductActivit activity;

   public ActivateProductTextWatcher(ActivateProductActivit activity) {
      this.activity = activity;
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public final void afterTextChanged(Editable s) {
   }

   /**
    * The full current text is stored in selectedDealerName before any branching, so the activity
    * holds the latest text even when no search is sent.
    */
   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
      BaseActivity.logDebug("counts", String.valueOf(count));
      BaseActivity.logDebug("coubeforesnts", String.valueOf(before));
      BaseActivity.logDebug("startss", String.valueOf(start));
      ActivateProductActivit activity = this.activity;
      BaseActivity.logDebug("modelNomodelNo", String.valueOf(activity.selectedDealerName));
      BaseActivity.logDebug("valuevaluee", String.valueOf(activity.selectedPosition));
      activity.selectedDealerName = s.toString();
      String s1 = "";
      // selectedPosition works as a one-shot flag: a value of 1 skips the search for this change,
      // shows the activation layout again and resets to 0, so the next edit searches normally.
      if (activity.selectedPosition == 1) {
         activity.searchModelFrame.setVisibility(View.GONE);
         activity.modelNoSearchList.setVisibility(View.GONE);
         activity.activateLayout.setVisibility(View.VISIBLE);
         activity.selectedPosition = 0;
      } else {
         BaseActivity.logDebug("modelNomodelNo", activity.selectedDealerName);
         // Empty text, for example after the field is cleared, hides the search views instead of
         // sending a query.
         if (activity.selectedDealerName.length() == 0) {
            activity.searchModelFrame.setVisibility(View.GONE);
            activity.modelNoSearchList.setVisibility(View.GONE);
            activity.activateLayout.setVisibility(View.VISIBLE);
         } else {
            activity.modelNoSearchList.setVisibility(View.VISIBLE);
            activity.searchModelFrame.setVisibility(View.VISIBLE);
            activity.activateLayout.setVisibility(View.GONE);

            try {
               if (activity.isNetworkConnectedCached()) {
                  int pageSize = 10;
                  int page = 1;
                  String userId = activity.userId;
                  s1 = activity.selectedDealerName;
                  String brandId = activity.brandId;
                  String categoryId = activity.categoryId;
                  // Only the first page of 10 results is requested, filtered by the typed text,
                  // user, brand and category.
                  s1 = GraphqlQueryBuilder.buildAllProductsCompactUrl(pageSize, page, userId, s1, brandId, categoryId);
                  // The old matches are cleared here, before the request is queued and before its
                  // response can arrive.
                  activity.filteredAddresses.clear();
                  ActivateProductAuthRequest request = new ActivateProductAuthRequest(activity, s1, new ActivateProductDealerListener(activity), new ActivateProductWindowCallback(activity));
                  activity.getRequestQueue().add(request);
               } else {
                  // Offline, only a toast is shown; the search views stay visible with their
                  // previous contents.
                  BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
               }

            } catch (Exception e) {
               e.printStackTrace();

               try {
                  activity.errorLogger.logError(e, activity.userId, "ActivateProductActivity.java", "onClicked");
               } catch (UnsupportedEncodingException e1) {
                  e1.printStackTrace();
               }

            }
         }
      }
   }
}
