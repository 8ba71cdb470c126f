package expandable;

import survey.GestureSurveyFragment;

/** Stand-in for the survey SDK's expandable survey screen kind (not served by a registry). */
public abstract class ExpandableSurveyFragment extends GestureSurveyFragment {
}
