/*
 * Confirm handler for CardViewActivity's remove dialog. Without a network connection it closes the
 * progress and shows a toast. Otherwise it builds the remove parameter from the activity's
 * pendingParam, adding the wishlist parameter when tab "1" is active. It then passes the built URL
 * and the row position to CardViewActivity.updateItemQuantity.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.util.Log;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import com.almelor.onedios.R;
import com.almelor.onedios.activity.CardViewActivity;

/*
 * Removes the item from the cart or wishlist once the dialog is confirmed.
 */
public final class CardViewRemoveDialogListener
        implements DialogInterface.OnClickListener {

    public final CardViewActivity activity;
    public final int position;

    public CardViewRemoveDialogListener(CardViewActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CardViewActivity activity = this.activity;
        String description;
        if (!activity.isNetworkConnectedCached()) {
            activity.progressDialog.dismiss();
            BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
            return;
        }

        // Example: pendingParam "42" on tab "1" gives
        // "cart_name=cart_wishlist;sales_model_id=42;", and on any other tab it gives
        // "sales_model_id=42;".
        if (activity.activeTab.equals("1")) {
            description = "cart_name=cart_wishlist;"+"sales_model_id="+activity.pendingParam+";";
        } else {
            description = "sales_model_id="+activity.pendingParam+";";
        }

        int position = this.position;
        Log.e("RemovedUrl", description);
        CardViewActivity.updateItemQuantity(activity,GraphqlQueryBuilder.buildCartRemoveByUrlUrl(activity.baseUrl,description),position);
    }
}
