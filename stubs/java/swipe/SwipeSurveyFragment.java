package swipe;

import survey.GestureSurveyFragment;

/** Stand-in for the survey SDK's swipe survey screen kind (not served by a registry). */
public abstract class SwipeSurveyFragment extends GestureSurveyFragment {
}
