/*
 * Click handler that sends the global search screen back through ActivityNavigator.back, holding
 * only the activity it was built with.
 */
package app.search.listeners;

import android.view.View;

import com.almelor.onedios.Search.GlobalSearch_Activity;

import navigation.ActivityNavigator;

public final class GlobalSearchClickListener implements View.OnClickListener {
    public final GlobalSearch_Activity activity;

    public GlobalSearchClickListener(GlobalSearch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.back(activity);

    }
}
