/*
 * Handles a pick from the model-number suggestion list on the product activation screen. The
 * chosen entry's email becomes the activity's searchQuery, and its thumbnail fills
 * selectedDealerName and the model number field. The list is then hidden, the activation layout
 * shown and the field locked against editing. Entries are looked up by position in the list passed
 * at construction.
 */
package app.listeners2;

import android.view.View;
import android.widget.EditText;

import app.callbacks.FilterSelectListener;
import app.model2.SearchResult;
import com.almelor.onedios.activity.ActivateProductActivit;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class ActivateProductItemClickListener implements FilterSelectListener {
   public final ActivateProductActivit activity;
   public final ArrayList items;

   public ActivateProductItemClickListener(ActivateProductActivit activity, ArrayList items) {
      this.activity = activity;
      this.items = items;
   }

   @Override
   public final void onItemSelected(int position) {
      ArrayList items = this.items;
      int defaultFlag = ActivateProductActivit.DEFAULT_FLAG;
      ActivateProductActivit activity = this.activity;
      // Called outside the try block, so an exception from it reaches the caller instead of the
      // error logger.
      activity.setupModelNoInput();

      try {
         EditText modelNoField = activity.modelNoField;
         modelNoField.setSelection(modelNoField.getText().length());
         // A position outside the list, or an entry that is not a SearchResult, throws here and
         // lands in the catch, leaving the suggestion list visible and the field editable.
         activity.searchQuery = ((SearchResult)items.get(position)).email;
         String dealerName = activity.selectedDealerName = ((SearchResult)items.get(position)).thumbnail;
         activity.modelNoField.setText(dealerName);
         activity.modelNoSearchList.setVisibility(View.GONE);
         activity.activateLayout.setVisibility(View.VISIBLE);
         activity.modelNoField.setClickable(false);
         activity.modelNoField.setFocusable(false);
         activity.modelNoField.setEnabled(false);
         activity.modelNoField.setCursorVisible(false);
         activity.modelNoField.setFocusableInTouchMode(false);
         activity.filteredAddresses.clear();
      } catch (Exception e) {
         try {
            activity.errorLogger.logError(e, activity.userId, "ActivateProductActivity.java", "recylcerModelList");
         } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
         }
      }
   }
}
