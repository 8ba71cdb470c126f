/*
 * Handles taps on the detailed row's View_Details button. When the activity's tabIndex is 0, it
 * sets tabIndex to 1 and stores the item's buttonTwoUrl as selectedValue. It then refreshes userId
 * from sessionManager and fetches providers with a query built from selectedValue, userId, pincode
 * and addressId. ResetCounterRunnable4 is posted 1500 ms later after any click that does not
 * return early.
 */
package app.adapters3;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import app.callbacks.ItemSelectListener;
import app.core3.GraphqlQueryBuilder;
import app.listeners.ResetCounterRunnable4;
import app.model.OptionItem;

import com.almelor.onedios.requestandProductRegistration.SelectProvider_Activity;
import com.almelor.onedios.requestandProductRegistration.SelectProviderRequestListener;

import java.io.UnsupportedEncodingException;

public final class ProviderDetailClick implements View.OnClickListener{
    public final ProviderAdapter adapter;
    public final int position;

    public ProviderDetailClick(ProviderAdapter adapter, int position) {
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
        // The gate is shared with the other provider handlers, so a tap within the window opened
        // by any of them does nothing but post another delayed runnable.
        if (clickCount == 0) {
            clickCount++;
            activity.tabIndex = clickCount;
            // ignored only within the first second after boot
            if (SystemClock.elapsedRealtime() - 0L < 1000L) {
                // Returning here leaves tabIndex at 1 and skips the delayed post at the end of the
                // method.
                return;
            }
            activity.selectedValue = item.buttonTwoUrl;
            // userId is refreshed from the session before building the query, whereas
            // BrandLinkClick and ProviderWebClick use whatever userId the activity already holds.
            activity.userId = activity.sessionManager.getUserId();
            String deviceId = activity.addressId;
            try {
                SelectProvider_Activity.fetchProviders(activity, GraphqlQueryBuilder.buildNextStepQuery(activity.selectedValue, activity.userId, activity.pincode, activity.addressId));
            } catch (UnsupportedEncodingException e) {
                // An encoding failure is only printed; the delayed post below still runs.
                e.printStackTrace();
            }
        }
        new Handler().postDelayed(new ResetCounterRunnable4(listener), 1500L);
    }
}
