/*
 * Handles a model number picked on the model selection screen. It returns the model id and the sku
 * to the caller through setResult and then finishes the activity.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Intent;

import com.almelor.onedios.activity.ModelNoSelectActivity;

import app.adapters3.ModelNoAdapter;
import app.model2.SearchResult;
import navigation.ActivityNavigator;

public final class ModelNoSelectListener implements ModelNoAdapter.ModelSelectListener {
    public final ModelNoSelectActivity activity;

    public ModelNoSelectListener(final ModelNoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(final SearchResult info) {

        // SearchResult.email carries the model id, returned as "modelId", and thumbnail carries
        // the sku, returned as "modelNoStr".
        activity.modelName = info.email;
        // A null id makes the tap do nothing and the screen stays open.
        if (activity.modelName != null) {

            activity.modelSku = info.thumbnail;
            Intent intent = new Intent();
            // The Key extra "ModelNoSelect" lets the caller's onActivityResult tell this result
            // apart from others.
            intent.putExtra("Key", "ModelNoSelect");
            intent.putExtra("modelId", activity.modelName);
            intent.putExtra("modelNoStr", activity.modelSku);
            activity.setResult(Activity.RESULT_OK, intent);
            ActivityNavigator.finishActivity(activity);
        }

    }
}
