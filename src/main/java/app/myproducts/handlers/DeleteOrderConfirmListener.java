/*
 * A dialog button handler that builds a GraphQL deleteOrder mutation for the activity's order
 * number and logs it. It then URL-encodes the mutation and passes the resulting GET URL to the
 * activity's deleteProduct. The GraphqlQueryBuilder channel parameters are added inside the
 * mutation's argument list, after the order number.
 */
package app.myproducts.handlers;

import android.content.DialogInterface;

import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class DeleteOrderConfirmListener implements DialogInterface.OnClickListener {
    public final MyProductDetails_New_Activity activity;

    public DeleteOrderConfirmListener(MyProductDetails_New_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MyProductDetails_New_Activity activity = this.activity;
        try {
            String orderNo = activity.orderNo;
            String str = GraphqlQueryBuilder.channelParams;
            BaseActivity.logDebug("deleteApis", "mutation { deleteOrder(no: \"" + orderNo + "\" " + str + ") { status message } }");
            // Encoding is needed because the mutation's spaces, quotes and braces are sent in the
            // query-string parameter. Every Java platform must support UTF-8, so the catch below
            // is not reached in practice.
            String utf8 = URLEncoder.encode("mutation { deleteOrder(no: \"" + activity.orderNo + "\" " + str + ") { status message } }", "UTF-8");
            activity.deleteProduct("https://api.example/integration-api-center/graphql?query=" + utf8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
