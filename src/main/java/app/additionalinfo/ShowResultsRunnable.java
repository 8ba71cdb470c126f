/*
 * Hides the brand selection panel and shows the location and submit areas again. PostRunnableTask
 * posts it to a Handler so these view changes run on that handler's thread.
 */
package app.additionalinfo;

import android.view.View;
import com.almelor.onedios.paybillservice.AdditionalInfoNewActivity;

public final class ShowResultsRunnable implements Runnable {
    public final AdditionalInfoNewActivity activity;

    public ShowResultsRunnable(AdditionalInfoNewActivity additionalInfoNewActivity) {
        this.activity = additionalInfoNewActivity;
    }

    @Override
    public final void run() {
        AdditionalInfoNewActivity additionalInfoNewActivity = this.activity;
        additionalInfoNewActivity.selectBrandFrame.setVisibility(View.GONE);
        additionalInfoNewActivity.locationLayout.setVisibility(View.VISIBLE);
        additionalInfoNewActivity.submitFrame.setVisibility(View.VISIBLE);
    }
}
