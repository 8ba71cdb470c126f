/*
 * Text watcher for the coupon search box. beforeTextChanged hides applyCouponText and
 * onTextChanged shows it, so each edit leaves it visible. While pageState is 1 and coupons are
 * loaded, onTextChanged filters couponItems case-insensitively against the typed text and hands
 * the matches to the adapter.
 */
package couponcode.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.almelor.onedios.CouponCode.CouponAdapter;
import com.almelor.onedios.CouponCode.SelectCouponCode_Activity;

import app.model2.SearchResult;

import java.util.ArrayList;
import java.util.List;

public final class CouponSearchWatcher implements TextWatcher {
    public final SelectCouponCode_Activity activity;


    @Override
    public final void afterTextChanged(Editable editable) {
        String value__ = String.valueOf(editable);
        Log.d("s____", value__);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.activity.applyCouponText.setVisibility(View.GONE);
        if (i == 0) {
            this.activity.applyCouponText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.activity.applyCouponText.setVisibility(View.VISIBLE);
        // Filtering runs only in page state 1; in other states an edit only toggles the view.
        if (this.activity.pageState == 1) {
            SelectCouponCode_Activity selectCouponCodeActivity = activity;
            // An empty source list returns early and leaves the adapter's current items untouched.
            if (selectCouponCodeActivity.couponItems.isEmpty()) {
                return;
            }
            ArrayList<SearchResult> couponItems = selectCouponCodeActivity.couponItems;
            // Both sides are lowercased, so typing SAVE matches a code of save10.
            String query = charSequence.toString().toLowerCase();
            ArrayList<SearchResult> matches = new ArrayList<>();
            // A coupon matches when any of its text fields contains the query
            for (SearchResult item : couponItems) {
                String title = item.title.toLowerCase();
                String subtitle = item.subtitle.toLowerCase();
                String description = item.description.toLowerCase();
                String code = item.code.toLowerCase();
                // Title, subtitle, description and code are all searched, and a match in any one
                // keeps the coupon.
                if (!title.contains(query) && !subtitle.contains(query) && !description.contains(query) && !code.contains(query)) {
                    continue;
                }
                matches.add(item);
            }
            selectCouponCodeActivity.filteredItems = matches;
            CouponAdapter couponAdapter = selectCouponCodeActivity.adapter;
            List<SearchResult> filteredItems = selectCouponCodeActivity.filteredItems;
            // The adapter gets a fresh list filled from filteredItems, so later edits to
            // filteredItems do not reach it until the next filter pass.
            couponAdapter.items = new ArrayList<>();
            couponAdapter.items.addAll(filteredItems);
            couponAdapter.notifyDataSetChanged();
            selectCouponCodeActivity.adapter.notifyDataSetChanged();
        }
    }

    public CouponSearchWatcher(SelectCouponCode_Activity activity) {
        this.activity = activity;
    }
}
