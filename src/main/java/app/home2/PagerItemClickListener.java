/*
 * Handles a tap on one banner item. It copies that item's type and id into the shop fragment,
 * which it reaches through the adapter's click listener. Unless the id is the text "null", it then
 * starts a shop data fetch with a URL built from the id, user key and pincode.
 */
package app.home2;

import android.util.Log;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import app.brands.ItemClickListener;
import app.brands.ShopFragment;
import app.core3.GraphqlQueryBuilder;
import app.home2.listener.ItemListener;
import app.model.Category;

public final class PagerItemClickListener implements View.OnClickListener {
    public final HomeBannerAdapter fragment;
    /**
     * Position in dataList fixed at creation but read at click time, so it refers to whatever item
     * holds that slot when tapped.
     */
    public final int index;

    @Override
    public void onClick(View v) {
        ItemListener listener = fragment.clickListener;
        ArrayList<Category> items = fragment.dataList;
        String type = items.get(index).type;
        ShopFragment shop = ((ItemClickListener) listener).shopFragment;
        shop.destinationType = type;
        shop.destinationId = items.get(index).id;

        // An id equal to the literal string "null" skips the fetch, but the type and id are still
        // stored on the fragment.
        if (!shop.destinationId.equals("null")) {
            try {
                ShopFragment.fetchShopData(
                        shop,
                        GraphqlQueryBuilder.buildNextStepUrl(
                                shop.destinationId,
                                shop.userKey,
                                shop.pincodeValue,
                                null
                        )
                );
            } catch (UnsupportedEncodingException e) {
                // If building the URL throws, the trace is printed and no fetch starts; the log
                // line below still runs.
                e.printStackTrace();
            }
        }

        Log.d("psosss", String.valueOf(index));
    }

    public PagerItemClickListener(HomeBannerAdapter fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }
}
