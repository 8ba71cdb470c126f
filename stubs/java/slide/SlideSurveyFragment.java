package slide;

import survey.GestureSurveyFragment;

/** Stand-in for the survey SDK's slide survey screen kind (not served by a registry). */
public abstract class SlideSurveyFragment extends GestureSurveyFragment {
}
