/*
 * Turns a confirmed delete into a request. It builds a deleteOrder mutation from the activity's
 * orderNo and the shared channel parameters, logs it, URL-encodes it and passes the query URL to
 * deleteProduct.
 */
package app.myproducts.handlers;

import android.content.DialogInterface;

import com.almelor.onedios.myProducts.MyProductDetailsActivity;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** "Yes" on the delete-product dialog: sends the deleteOrder mutation for the activity's order. */
public final class ActivateErrorListener implements DialogInterface.OnClickListener {
    public final MyProductDetailsActivity activity;

    public ActivateErrorListener(MyProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // orderNo is placed between quotes as it stands. Spaces, quotes and braces are made
            // safe only by encoding the whole mutation afterwards.
            String mutation = "mutation { deleteOrder(no: \"" + activity.orderNo + "\" " + GraphqlQueryBuilder.channelParams + ") { status message } }";
            BaseActivity.logDebug("deleteApis", mutation);
            activity.deleteProduct("https://api.example/integration-api-center/graphql?query=" + URLEncoder.encode(mutation, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, deleteProduct is never called and the tap has no visible effect.
            e.printStackTrace();
        }
    }
}
