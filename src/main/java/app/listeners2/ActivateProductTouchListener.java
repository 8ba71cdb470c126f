/*
 * Resets the model number entry whenever the field is touched. It sets selectedPosition to 0
 * first, so clearing the text triggers the watcher's empty-text branch, not the one-shot skip. It
 * then re-enables editing and drops earlier filtered results.
 */
package app.listeners2;

import android.view.MotionEvent;
import android.view.View;

import com.almelor.onedios.activity.ActivateProductActivit;

public final class ActivateProductTouchListener implements View.OnTouchListener {

   public final ActivateProductActivit activity;

   public ActivateProductTouchListener(ActivateProductActivit activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      ActivateProductActivit activity = this.activity;
      activity.selectedPosition = 0;
      activity.modelNoField.getText().clear();
      activity.modelNoField.setCursorVisible(true);
      activity.modelNoField.setClickable(true);
      activity.modelNoField.setFocusable(true);
      activity.modelNoField.setEnabled(true);
      activity.modelNoField.setFocusableInTouchMode(true);
      activity.filteredAddresses.clear();
      // Returning false leaves the touch unconsumed, so the field still gets its normal focus and
      // cursor handling.
      return false;
   }
}
