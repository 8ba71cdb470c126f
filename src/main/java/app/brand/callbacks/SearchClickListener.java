/*
 * Click handler that opens the global search screen from the brand activity by building an
 * explicit intent and passing it to ActivityNavigator.startActivity.
 */
package app.brand.callbacks;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.Search.GlobalSearch_Activity;
import com.almelor.onedios.brands.activity.BrandActivity;

import navigation.ActivityNavigator;

public final class SearchClickListener implements View.OnClickListener {

    public final BrandActivity activity;

    public SearchClickListener(BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BrandActivity activity = this.activity;
        // Explicit intent targeting GlobalSearch_Activity, with no extras attached.
        Intent intent = new Intent(activity, GlobalSearch_Activity.class);
        ActivityNavigator.startActivity(activity, intent);
    }
}
