/*
 * Handles a tap on a ProductRequestAdapter row by submitting the row's format URL through
 * RequestResistration. Before submission, GraphqlQueryBuilder extends the URL with the activity's
 * accessToken and deviceId11. The adapter's listener must be a RequestResistrationListener, and
 * its activity's pageIndex acts as a gate: only a tap while it is 0 submits, after raising it to
 * 1. A ResetFlagRunnable built from the listener is posted to run one second later, and the
 * adapter is then rebound.
 */
package app.adapters3;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import app.core3.GraphqlQueryBuilder;
import app.listeners.RequestResistrationListener;
import app.listeners.ResetFlagRunnable;
import app.model2.SearchResult;

import com.almelor.onedios.requestandProductRegistration.RequestResistration;

import java.io.UnsupportedEncodingException;

public final class RequestClickListener implements View.OnClickListener {

    public final ProductRequestAdapter adapter;
    public final int position;

    public RequestClickListener(ProductRequestAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ProductRequestAdapter.ProductActionListener listener = adapter.listener;
        SearchResult item = adapter.items.get(position);
        RequestResistrationListener listener2 = (RequestResistrationListener) listener;

        Log.d("getData5__", item.state + "---" + item.address);

        String buildUrl = item.format;
        // Raising pageIndex before the submit means a second tap while it is still non-zero sends
        // nothing. The page name and index are set even if building the URL fails.
        if (listener2.activity.pageIndex == 0) {
            listener2.activity.pageName = "Activity";
            listener2.activity.pageIndex = listener2.activity.pageIndex + 1;

            try {
                RequestResistration.submitRequest(
                        listener2.activity,
                        GraphqlQueryBuilder.buildNextStepUrl(
                                buildUrl,
                                listener2.activity.accessToken,
                                listener2.activity.deviceId11,
                                null
                        )
                );
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }

        // The Handler takes the main looper because click callbacks run on the main thread. The
        // delayed runnable therefore runs there too.
        Handler handler = new Handler();
        handler.postDelayed(new ResetFlagRunnable(listener2), 1000);
        adapter.notifyDataSetChanged();
    }
}
