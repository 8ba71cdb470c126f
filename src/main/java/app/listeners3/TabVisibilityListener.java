/*
 * Shows exactly one of four layouts on MyProductDetailsFragment, chosen by the selected tab's
 * title. "Info" shows infoLayout, "Actions" shows actionLayout, "Offers" shows offerLayout, and
 * any other title shows historyLayout. The titles are compared exactly, so case matters.
 */
package app.listeners3;

import android.view.View;

import app.adapters3.TabAdapter;
import app.model2.SearchResult;
import com.almelor.onedios.fragments.MyProductDetailsFragment;

public final class TabVisibilityListener implements TabAdapter.TabSelectListener {
    public final MyProductDetailsFragment fragment ;


    public TabVisibilityListener(MyProductDetailsFragment fragment) {
        this.fragment = fragment ;

    }

    @Override
    public final void onSelect(SearchResult tab, int categoryTag) {
        // Info is the only tab that shows infoLayout, so it hides the other three here.
        if (tab.title.equals("Info")) {
            this.fragment.offerLayout.setVisibility(View.GONE);
            this.fragment.historyLayout.setVisibility(View.GONE);
            this.fragment.actionLayout.setVisibility(View.GONE);
            this.fragment.infoLayout.setVisibility(View.VISIBLE);

        } else {
            if (tab.title.equals("Actions")) {
                this.fragment.offerLayout.setVisibility(View.GONE);
                this.fragment.historyLayout.setVisibility(View.GONE);
                this.fragment.actionLayout.setVisibility(View.VISIBLE);
            } else if (tab.title.equals("Offers")) {
                this.fragment.offerLayout.setVisibility(View.VISIBLE);
                this.fragment.historyLayout.setVisibility(View.GONE);
                this.fragment.actionLayout.setVisibility(View.GONE);
            } else {
                // Any title that is not one of the three known ones, including an empty one, falls
                // to the history layout.
                this.fragment.offerLayout.setVisibility(View.GONE);
                this.fragment.historyLayout.setVisibility(View.VISIBLE);
                this.fragment.actionLayout.setVisibility(View.GONE);
            }
            // Hidden once here for all non-Info tabs instead of in each branch.
            this.fragment.infoLayout.setVisibility(View.GONE);

        }
    }

}
