package app.adapters2;

import android.view.View;

import app.model2.SearchResult;

/**
 * Looks up the tapped row's item in the details adapter by its bind-time position.
 */
public final class CartDetailClickListener implements View.OnClickListener {

    public final DetailsAdapter detailAdapter;
    public final int position;

    public CartDetailClickListener(DetailsAdapter detailAdapter, int i) {
        this.detailAdapter = detailAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        DetailsAdapter detailAdapter = this.detailAdapter;
        detailAdapter.getClass();
        // position must still be within items, or a shorter list throws IndexOutOfBoundsException.
        SearchResult searchResult = detailAdapter.items.get(this.position);
        // The adapter takes no callback, so the tap has nothing more to do.
    }
}
