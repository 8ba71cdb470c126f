/*
 * When the pincode field holds text, clears the stored addresses, queues an area-list request and
 * opens a full-screen area picker dialog. With an empty field it only shows a toast. The request
 * and the dialog proceed side by side: AreaListResponseListener receives the result while the
 * dialog is already up, and DismissActivateCallback receives failures. The dialog's list, cancel
 * layout and no-data layout are stored in the activity's secondaryList, contentLayout and
 * topLayout fields.
 */
package app.listeners2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.ActivateProductActivit;

import java.io.UnsupportedEncodingException;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;

public final class PincodeClickListener implements View.OnClickListener {

    public final ActivateProductActivit activity;

    public PincodeClickListener(ActivateProductActivit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivateProductActivit a = activity;
        if (a.pincodeField.getText().length() > 0) {
            a.addresses.clear();
            // Removing FLAG_NOT_TOUCHABLE makes the activity window accept touches again before
            // the dialog opens.
            a.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            try {
                if (a.isNetworkConnectedCached()) {
                    String url = GraphqlQueryBuilder.buildAreaUrl(a.orderStatus);

                    // The progress dialog appears only on the connected path, just before the
                    // request is queued.
                    a.showProgressDialog(a);

                    ActivateProductRequest request = new ActivateProductRequest(a, url,
                            new AreaListResponseListener(a),
                            new DismissActivateCallback(a));
                    // A new request queue is created on each click through RequestQueueFactory.
                    RequestQueueFactory.newRequestQueue(a.getApplicationContext()).add(request);
                } else {
                    BaseActivity.showToast(a, a.getString(R.string.Internetcheck));
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    a.errorLogger.logError(e, a.userId, "ActivateProductActivity.java", "onClicked");
                } catch (UnsupportedEncodingException unsupportedEncodingException) {
                    unsupportedEncodingException.printStackTrace();
                }
            }

            // The dialog is built and shown on every click with a non-empty field, even when
            // offline or after an exception. The new Dialog replaces whatever a.dialog held
            // before.
            a.dialog = new Dialog(a);
            a.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            a.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            a.dialog.setContentView(R.layout.select_area_popup);
            // MATCH_PARENT in both directions with a transparent background makes the popup cover
            // the screen, with only its layout's own drawing visible.
            a.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            a.dialog.getWindow().getAttributes().windowAnimations = R.style.diologIntertnet;

            a.secondaryList = (RecyclerView) a.dialog.findViewById(R.id.selectAreaRecyclerview);
            a.contentLayout = (LinearLayout) a.dialog.findViewById(R.id.cancelSelAdd);
            a.topLayout = (LinearLayout) a.dialog.findViewById(R.id.nodatafound);

            // The dialog closes in two ways: the cancel layout's click listener and
            // setCanceledOnTouchOutside(true) for taps outside its content.
            a.contentLayout.setOnClickListener(new ActivateProductDismissClickListener(a));
            a.dialog.setCanceledOnTouchOutside(true);
            a.dialog.show();
        } else {
            Toast.makeText(a, "Please enter pincode", Toast.LENGTH_SHORT).show();
        }
    }
}
