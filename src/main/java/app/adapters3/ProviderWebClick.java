/*
 * Handles taps on the rating text. While the activity's tabIndex is 0, it sets tabIndex to 1 and
 * fetches providers with a query built from the item's ratingUrl and the activity's current
 * userId, pincode and addressId. It then posts ResetCounterRunnable2 to run 1500 ms later on every
 * click.
 */
package app.adapters3;

import android.os.Handler;
import android.view.View;

import app.callbacks.ItemSelectListener;
import app.core3.GraphqlQueryBuilder;
import app.listeners.ResetCounterRunnable2;
import app.model.OptionItem;

import com.almelor.onedios.requestandProductRegistration.SelectProvider_Activity;
import com.almelor.onedios.requestandProductRegistration.SelectProviderRequestListener;

import java.io.UnsupportedEncodingException;

public final class ProviderWebClick implements View.OnClickListener {

    public final ProviderAdapter adapter;
    public final int position;

    public ProviderWebClick(ProviderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ItemSelectListener callback = adapter.actionCallback;
        OptionItem item = adapter.items.get(position);
        SelectProviderRequestListener listener = (SelectProviderRequestListener) callback;
        SelectProvider_Activity activity = listener.activity;
        int clickCount = activity.tabIndex;
        // tabIndex is shared with the brand, Call_Me and View_Details handlers, so a tap while it
        // is non-zero sends no request.
        if (clickCount == 0) {
            clickCount++;
            activity.tabIndex = clickCount;
            String stepUrl = item.ratingUrl;
            try {
                // userId is used as the activity holds it, without reloading from the session.
                SelectProvider_Activity.fetchProviders(activity, GraphqlQueryBuilder.buildNextStepQuery(stepUrl, activity.userId, activity.pincode, activity.addressId));
            } catch (UnsupportedEncodingException e) {
                // An encoding failure is only printed; tabIndex stays at 1 and the delayed post
                // below still runs.
                e.printStackTrace();
            }
        }
        new Handler().postDelayed(new ResetCounterRunnable2(listener), 1500L);
    }
}
