/*
 * Drives paged loading of the model list in ModelNoSelectActivity. A drag arms isLoading.
 * onScrolled then checks whether the last item is visible, and if at least 1000 models are loaded
 * and more pages exist, it shows the bottom progress view, advances page and loads the next page
 * one second later. selectedIndex blocks a second load once one has started.
 */
package com.almelor.onedios.activity;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core3.GraphqlQueryBuilder;

public final class ModelNoSelectScrollListener extends RecyclerView.OnScrollListener {
    public final ModelNoSelectActivity activity;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.isLoading = true;
        }
    }

    public ModelNoSelectScrollListener(ModelNoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ModelNoSelectActivity a = this.activity;
        // Despite their names, these fields hold the visible child count, the total item count and
        // the first visible position. For example, 8 children visible from position 992 of 1000
        // items gives 8 + 992 == 1000, so the end has been reached.
        a.totalPages = a.layoutManager.getChildCount();
        a.itemsPerPage = a.layoutManager.getItemCount();
        a.pageLimit = a.layoutManager.findFirstVisibleItemPosition();
        // The size check needs at least 1000 models, which matches the page size asked for in the
        // request below.
        if (a.isLoading && a.totalPages + a.pageLimit == a.itemsPerPage && a.models.size() >= 1000) {
            a.isLoading = false;
            // This listener never clears selectedIndex, so after one load it starts no further
            // load until that field is reset elsewhere.
            if (a.selectedIndex == 0) {
                a.selectedIndex = a.selectedIndex + 1;
                if (a.hasMorePages) {
                    a.bottomProgressLayout.setVisibility(View.VISIBLE);
                    a.page++;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String requestUrl = GraphqlQueryBuilder.buildAllProductsCompactUrl(1_000, a.page, a.userId, "", a.brandId, a.productId);
                            a.loadModels(requestUrl);
                        }
                    }, 1_000);
                } else {
                    // When there are no more pages, the page counter goes back to 1.
                    a.page = 1;
                }
            }
        }
    }
}
