/*
 * Click listener that ends the card view activity with RESULT_OK and an Intent whose "filters111"
 * extra holds "filters". The activity that started it receives these as its result.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.almelor.onedios.activity.CardViewActivity;

public final class FiltersApplyClickListener implements View.OnClickListener {
    public final CardViewActivity activity;

    public FiltersApplyClickListener(CardViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("filters111", "filters");
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
