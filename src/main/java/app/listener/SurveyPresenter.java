package app.listener;

/** Marks the rewards row click handler (app.dashboard.FragmentRef). */
public interface SurveyPresenter {
}
