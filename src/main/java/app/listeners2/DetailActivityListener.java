/*
 * Binds the details tab callback to a DetailActivity; it keeps the activity reference and
 * overrides no callback methods here.
 */
package app.listeners2;

import com.almelor.onedios.activity.DetailActivity;

import app.adapters2.DetailsTabAdapter;

/**
 * Details tab callback bound to a DetailActivity.
 */
public final class DetailActivityListener implements DetailsTabAdapter.DetailsTabCallback {
    public final DetailActivity activity;

    public DetailActivityListener(DetailActivity activity) {
        this.activity = activity;
    }
}
