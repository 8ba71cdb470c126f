/*
 * Error side of AddressUpdateRequest: on a Volley failure it closes progressDialog and, only when
 * the activity reports no network connection, shows the Internetcheck string as a toast; other
 * failures stay silent.
 */
package app.consumer.request;

import com.almelor.onedios.ConsumerRequest.ConsumerRequestAddress_Activity;
import com.almelor.onedios.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.base.BaseActivity;

public final class CreateAddressErrorListener implements Response.ErrorListener {
    public final ConsumerRequestAddress_Activity Activity;

    public CreateAddressErrorListener(ConsumerRequestAddress_Activity consumerRequestAddress_activity) {
        Activity = consumerRequestAddress_activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Activity.progressDialog.dismiss();

        if (!Activity.isNetworkConnectedCached())
            BaseActivity.showToast(Activity, Activity.getString(R.string.Internetcheck));
    }
}
