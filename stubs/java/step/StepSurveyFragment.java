package step;

import survey.GestureSurveyFragment;

/** Stand-in for the survey SDK's step-by-step survey screen kind (not served by a registry). */
public abstract class StepSurveyFragment extends GestureSurveyFragment {
}
