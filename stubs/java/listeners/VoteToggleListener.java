package listeners;

import app.asset.FeatureDetailsFragment;
import app.graphql.payload.FeatureItem;
import app.ui.fragment.ToolbarButton;

/** Stand-in for the feature-request SDK's vote entry (not served by a registry): votes for the shown feature or takes the vote back, and restyles the button; kind is the shrinker's case (1 = details screen). */
public final class VoteToggleListener implements ToolbarButton.Callback {
    public final int kind;
    public final FeatureDetailsFragment fragment;

    public VoteToggleListener(int kind, FeatureDetailsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        FeatureItem feature = fragment.feature;
        if (feature == null) {
            return;
        }
        feature.voted = !feature.voted;
        feature.votes += feature.voted ? 1 : -1;
        fragment.showFeature(feature);
    }
}
