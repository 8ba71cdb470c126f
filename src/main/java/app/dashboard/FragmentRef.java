/*
 * Implements SurveyPresenter, holding only the RewardsFragment given at construction.
 */
package app.dashboard;

import app.listener.SurveyPresenter;

public final class FragmentRef implements SurveyPresenter {
    public final RewardsFragment owner;

    public FragmentRef(RewardsFragment dashboardFragment) {
        this.owner = dashboardFragment;
    }
}
