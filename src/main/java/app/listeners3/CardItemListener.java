/*
 * Handles row actions in the cart list of CartFragment, looking up the tapped row in items by
 * position and casting it to SearchResult. Removal and linked-product clicks are gated by the
 * fragment's itemCount and requestCount fields, which work as one-shot click guards;
 * ResetCountersRunnable and ResetDialogListener also zero them. A remove action stores the row
 * code in summaryText, then either asks for confirmation or removes at once. Details clicks open
 * ProductDeatailsPageFragment and are not guarded.
 */
package app.listeners3;

import android.content.Intent;
import android.os.Handler;

import com.almelor.onedios.R;
import com.almelor.onedios.fragments.LinkProductFragment;
import com.almelor.onedios.fragments.ProductDeatailsPageFragment;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import app.base.BaseFragment;
import listeners.ItemClickCallback;
import app.core3.GraphqlQueryBuilder;
import app.model2.SearchResult;
import navigation.ActivityNavigator;

/**
 * Handles item actions of the cart list.
 */
public final class CardItemListener implements ItemClickCallback {

    public final CartFragment fragment;
    /**
     * Rows of the cart list; each position passed to the callbacks must index this list and hold a
     * SearchResult.
     */
    public final ArrayList items;

    public CardItemListener(CartFragment fragment, ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }


    @Override
    public final void onItemAction(final int depth, int flag) {
        try{
        // Only the first action since the guards were last cleared gets through; a second tap
        // finds itemCount at 1 and does nothing until a reset.
        if (this.fragment.itemCount == 0) {
            this.fragment.itemCount = this.fragment.itemCount + 1;
            // Setting requestCount to 1 also blocks onLinkedProductClicked while a removal is in
            // progress.
            this.fragment.requestCount = 1;
            // Kept on the fragment so that confirmRemove and RetryDialogListener can later build
            // the remove URL from the same code.
            this.fragment.summaryText = ((SearchResult) items.get(depth)).code;
            if (fragment.summaryText != null) {
                BaseFragment.logDebug("itemid", this.fragment.summaryText);
                // A flag of 0 opens the confirmation path; any other value sends the remove
                // request immediately.
                if (flag == 0) {
                    CartFragment.confirmRemove(this.fragment);
                } else {
                    if (this.fragment.isNetworkConnected()) {
                        String url = GraphqlQueryBuilder.buildCartRemoveUrl(
                                this.fragment.customerId,
                                this.fragment.summaryText);
                        CartFragment.requestCart(this.fragment, url);
                    } else {
                        this.fragment.cartRefresher.showInternetDialog();
                        BaseFragment.showFragmentToast(this.fragment.getActivity(),
                                fragment.getString(R.string.Internetcheck));
                    }
                }
            }
        }
        }catch (Exception e){
            try {
                this.fragment.errorReporter.logError(e, this.fragment.customerId, "CardViewFragment.java", "recyclerviewViewCart");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }

    }

    @Override
    public final void onRemove(int depth) {
        // intentionally empty
    }



    @Override
    public final void onLinkedProductClicked(final int depth) {
        // Opens the linked-product screen only when no other guarded action is running; the code
        // of the row goes out as the itemId extra and the fragment's tag as selectItem.
        if (this.fragment.requestCount == 0) {
            this.fragment.requestCount =  this.fragment.requestCount + 1;
            this.fragment.cartMessage = ((SearchResult) items.get(depth)).code;
            BaseFragment.logDebug("idfhbc",fragment.cartMessage);
            Intent intent = new Intent(fragment.getActivity(), LinkProductFragment.class);
            intent.putExtra("itemId", fragment.cartMessage);
            intent.putExtra("selectItem",fragment.tag);
            ActivityNavigator.launchActivity(
                     1,
                    fragment.getActivity(),
                    intent
            );        }
        // Reset the click guards after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 1000 ms after every linked-product click, whether or not the guard let it
                // through, and also re-enables onItemAction by zeroing itemCount.
                fragment.itemCount =0;
                fragment.requestCount =0;
            }
        }, 1000);
    }

    @Override
    public final void onIncrement(int totalItems, ArrayList items) {
        // intentionally empty
    }

    @Override
    public final void onDecrement(int count, ArrayList items, int currentPage) {
        // intentionally empty
    }

    @Override
    public final void onProductDetailsClicked(int depth) {
        // The row's city field is the value sent as order_id, with an empty destinationUrl.
        String orderid = ((SearchResult) items.get(depth)).city;
        Intent intent = new Intent(fragment.getActivity(), ProductDeatailsPageFragment.class);
        intent.putExtra("destinationUrl", "");
        intent.putExtra("order_id", orderid );
        fragment.startActivity(intent);

    }


}
