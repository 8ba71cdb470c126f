/*
 * Handles a click in the address dialog when online by building a delete-address URL from
 * activity.unusedText and showing a progress dialog. It then queues a MyAddressesRequest whose
 * reply goes to DeleteAddressResponseListener and whose failure goes to MyAddressesErrorListener.
 * Offline it shows the connectivity toast.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.MyAddresses;

import java.io.UnsupportedEncodingException;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;

public final class MyAddressesConfirmListener implements DialogInterface.OnClickListener {
   public final MyAddresses activity;

   public MyAddressesConfirmListener(MyAddresses activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface di, int id) {
      MyAddresses activity = this.activity;
      if (activity.isNetworkConnectedCached()) {
         try {
            // The URL is built before the progress dialog appears, so a building failure goes to
            // the catch without leaving a dialog open.
            String url = GraphqlQueryBuilder.buildDeleteAddressUrl(activity.unusedText);
            activity.showProgressDialog(activity);
            MyAddressesRequest request = new MyAddressesRequest(activity, url, new DeleteAddressResponseListener(activity), new MyAddressesErrorListener(activity));
            RequestQueueFactory.newRequestQueue(activity.getApplicationContext()).add(request);
         } catch (Exception e) {
            e.printStackTrace();
            try {
               // Failures are reported under "MyAddresses.java" and "openAlertDialog" with the
               // user id.
               activity.errorReporter.logError(e, activity.userId, "MyAddresses.java", "openAlertDialog");
            } catch (UnsupportedEncodingException e1) {
               e1.printStackTrace();
            }
         }
      } else {
         BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
      }
   }
}
