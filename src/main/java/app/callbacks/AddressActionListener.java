/*
 * Callback for a saved-address row: an action reports the row's item, while onPageSelected reports
 * only a position.
 */
package app.callbacks;

import app.model2.SearchResult;

/** Edit and remove taps on a saved-address row. */
public interface AddressActionListener {
    void onItemAction(SearchResult item);

    void onPageSelected(int position);
}
