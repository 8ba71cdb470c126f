/*
 * Closes the dialog held by the product activation screen when the attached view is clicked, using
 * the activity reference fixed at construction.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.ActivateProductActivit;

public final class ActivateProductDismissClickListener implements View.OnClickListener {
   public final ActivateProductActivit activity;

   public ActivateProductDismissClickListener(ActivateProductActivit activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.dialog.dismiss();
   }
}
