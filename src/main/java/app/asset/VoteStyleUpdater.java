/*
 * Restyles the toolbar vote button for one feature. It sets the arrow icon and writes the vote
 * count, then chooses stroke, fill, text color and icon tint from two inputs: whether the color
 * theme is light, and whether the feature is voted. The fragment posts it to the vote layout, so
 * it runs later on the UI thread and rechecks the fragment's state first. It edits the layout's
 * existing background drawable and sets it back at the end.
 */
package app.asset;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import app.core2.AppContext;
import app.core2.ColorTheme;

import app.graphql.payload.FeatureItem;

import com.almelor.onedios.R;

import drawables.DrawableUtils;

import logging.InstabugLog;

import compat.ColorResolver;

public final class VoteStyleUpdater implements Runnable {
    public final FeatureItem feature;
    public final FeatureDetailsFragment fragment;

    @Override
    public final void run() {
        FeatureDetailsFragment fragment = this.fragment;

        // Runs after being posted, so the fragment is rechecked: isAdded() must be true, isRemoving()
        // false, and a context present.
        if (fragment.isAdded() && !fragment.isRemoving() && fragment.getContext() != null) {
            if (fragment.voteActionLayout != null) {
                TextView voteCountView = fragment.voteCountView;
                ImageView voteIconView = fragment.voteIconView;
                // Both toolbar views are required; with either missing, nothing is restyled.
                if (voteIconView != null && voteCountView != null) {
                    voteIconView.setImageResource(R.drawable.ibg_fr_ic_vote_arrow_white);
                    FeatureItem feature = this.feature;
                    // The background must be a GradientDrawable or this cast throws. The same
                    // drawable object is changed in place below.
                    GradientDrawable voteIconBackground = (GradientDrawable)fragment.voteActionLayout.getBackground();

                    // The vote count fills the format argument of the votes-count string.
                    voteCountView.setText(fragment.getString(R.string.feature_request_votes_count, new Object[]{feature.votes}));
                    ColorTheme theme = AppContext.getColorTheme();
                    // Light theme: the button inverts when voted. Voted gives a white fill with
                    // theme-colored text and icon; not voted gives a transparent fill with white
                    // text and icon.
                    if (theme == ColorTheme.InstabugColorThemeLight) {
                        if (feature.voted) {
                            // The stroke is 2 dp converted to pixels for this context, and it is
                            // the same width in every case.
                            int dp = InstabugLog.dpToPx(2.0F, fragment.getContext());
                            voteIconBackground.setStroke(dp, ColorResolver.getColor(fragment.getContext(), android.R.color.white));
                            voteIconBackground.setColor(ColorResolver.getColor(fragment.getContext(), android.R.color.white));
                            voteCountView.setTextColor(AppContext.getThemeColor());
                            Drawable voteIcon = fragment.voteIconView.getDrawable();
                            int themeColor = AppContext.getThemeColor();
                            DrawableUtils.DrawableTintHelper.setTint(voteIcon, themeColor);

                        } else {
                            int dp = InstabugLog.dpToPx(2.0F, fragment.getContext());
                            // The not-voted stroke uses the dedicated toolbar stroke color
                            // resource instead of white.
                            voteIconBackground.setStroke(dp, ColorResolver.getColor(fragment.getContext(), R.color.ib_fr_toolbar_vote_btn_stroke_color));
                            voteIconBackground.setColor(ColorResolver.getColor(fragment.getContext(), android.R.color.transparent));
                            voteCountView.setTextColor(ColorResolver.getColor(fragment.getContext(), android.R.color.white));

                            Drawable voteIcon = fragment.voteIconView.getDrawable();
                            int color = ColorResolver.getColor(fragment.getContext(), android.R.color.white);
                            DrawableUtils.DrawableTintHelper.setTint(voteIcon, color);
                        }
                    } else if (feature.voted) {
                        int dp = InstabugLog.dpToPx(2.0F, fragment.getContext());
                        voteIconBackground.setStroke(dp, AppContext.getThemeColor());
                        voteIconBackground.setColor(AppContext.getThemeColor());
                        voteCountView.setTextColor(ColorResolver.getColor(fragment.getContext(), android.R.color.white));
                        Drawable voteIcon = fragment.voteIconView.getDrawable();
                        int color = ColorResolver.getColor(fragment.getContext(), android.R.color.white);
                        DrawableUtils.DrawableTintHelper.setTint(voteIcon, color);
                    } else {
                        // Non-light themes, not voted: a theme-colored outline with a transparent
                        // fill, and theme-colored text and icon.
                        int dp = InstabugLog.dpToPx(2.0F, fragment.getContext());
                        voteIconBackground.setStroke(dp, AppContext.getThemeColor());
                        voteIconBackground.setColor(ColorResolver.getColor(fragment.getContext(), android.R.color.transparent));
                        voteCountView.setTextColor(AppContext.getThemeColor());
                        Drawable voteIcon = fragment.voteIconView.getDrawable();
                        int themeColor = AppContext.getThemeColor();
                        DrawableUtils.DrawableTintHelper.setTint(voteIcon, themeColor);
                    }

                    fragment.voteCountView = voteCountView;
                    if (fragment.voteActionLayout != null) {
                        // Reassigns the edited background to the vote layout.
                        fragment.voteActionLayout.setBackground(voteIconBackground);
                    }
                }
            }
        }
    }

    public VoteStyleUpdater(FeatureDetailsFragment fragment, FeatureItem feature) {
        this.fragment = fragment;
        this.feature = feature;
    }
}
