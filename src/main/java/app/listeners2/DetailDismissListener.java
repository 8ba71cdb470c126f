package app.listeners2;

import com.almelor.onedios.activity.DetailActivity;
import i1.Response;

/**
 * On any request error this calls the activity's dismiss(). The error itself is not read.
 */
public final class DetailDismissListener implements Response.ErrorListener {
   public final DetailActivity activity;

   public DetailDismissListener(DetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void a() {
      this.activity.dismiss();
   }
}
