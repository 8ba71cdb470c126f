package handlers;

import app.asset.FeatureDetailsFragment;
import app.ui.fragment.ToolbarButton;

/** Stand-in for the feature-request SDK's back entry (not served by a registry): leaves the details screen. */
public final class BackClickListener implements ToolbarButton.Callback {
    public final FeatureDetailsFragment fragment;

    public BackClickListener(FeatureDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        fragment.goBack();
    }
}
