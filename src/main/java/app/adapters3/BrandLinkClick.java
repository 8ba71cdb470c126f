/*
 * Handles taps on a provider row's brand label. It reads the row's OptionItem from the
 * ProviderAdapter and reaches the SelectProvider_Activity through the adapter's detailCallback.
 * When the activity's tabIndex is 0, it raises tabIndex to 1 and fetches providers with a query
 * built from brandUrl. Every click, gated or not, posts ResetCounterRunnable1 to run 1500 ms
 * later.
 */
package app.adapters3;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import app.callbacks.ItemSelectListener;
import app.core3.GraphqlQueryBuilder;
import app.listeners.ResetCounterRunnable1;
import app.model.OptionItem;

import com.almelor.onedios.requestandProductRegistration.SelectProvider_Activity;
import com.almelor.onedios.requestandProductRegistration.SelectProviderRequestListener;

import java.io.UnsupportedEncodingException;

public final class BrandLinkClick implements View.OnClickListener {

    public final ProviderAdapter adapter;
    public final int position;

    public BrandLinkClick(ProviderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ItemSelectListener callback = adapter.detailCallback;
        OptionItem item = adapter.items.get(position);
        // The cast relies on detailCallback being a SelectProviderRequestListener, as
        // ProviderAdapter's constructor sets it; any other ItemSelectListener here would throw
        // ClassCastException.
        SelectProviderRequestListener listener = (SelectProviderRequestListener) callback;
        SelectProvider_Activity activity = listener.activity;
        int clickCount = activity.tabIndex;
        // tabIndex is shared with ProviderDetailClick, ProviderRequestClick and ProviderWebClick,
        // so while it is non-zero a tap on any of them fetches nothing.
        if (clickCount == 0) {
            clickCount++;
            activity.tabIndex = clickCount;
            String brandUrl = item.brandUrl;
            Log.d("Brand_url___", brandUrl);
            try {
                SelectProvider_Activity.fetchProviders(activity, GraphqlQueryBuilder.buildNextStepQuery(brandUrl, activity.userId, activity.pincode, activity.addressId));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        new Handler().postDelayed(new ResetCounterRunnable1(listener), 1500L);
    }
}
