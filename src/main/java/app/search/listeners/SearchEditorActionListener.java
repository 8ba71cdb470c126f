/*
 * Runs a new product search when the keyboard's search action fires on a non-empty search box. It
 * stores the query as destinationUrl, which the scroll listeners later extend with a page number.
 * It resets the result lists and the page counter, hides the keyboard and calls searchProducts.
 */
package app.search.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.base.BaseActivity;
import com.almelor.onedios.Search.HomePageSearch_Activity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Listener for IME search action on the search bar.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final HomePageSearch_Activity activity;

    public SearchEditorActionListener(HomePageSearch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // An empty box starts no search, but the action is still consumed below.
            if (!activity.searchEditText.getText().toString().equals("")) {
                // For the text "shoes" this gives "search_key=shoes;", and page 2 later becomes
                // "search_key=shoes;page=2;".
                activity.destinationUrl = "search_key=" + activity.searchEditText.getText().toString() + ";";
                try {
                    // Fresh lists replace tabs and listItems, so the clear calls on them that
                    // follow find nothing to remove.
                    activity.tabs = new ArrayList<>();
                    activity.listItems = new ArrayList<>();
                    activity.products.clear();
                    activity.tabs.clear();
                    activity.listItems.clear();
                    // Pagination starts again from the first page for the new query.
                    activity.currentPage = 1;
                    BaseActivity.hideKeyboardForFocus(activity);
                    activity.searchProducts(activity.destinationUrl);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // Returning true consumes every search action, empty or not; other actions return
            // false and keep their default handling.
            return true;
        }
        return false;
    }
}
