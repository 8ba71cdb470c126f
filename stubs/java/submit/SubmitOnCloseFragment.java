package submit;

import survey.GestureSurveyFragment;

/** Stand-in for the survey SDK's sent-on-close survey screen kind (not served by a registry). */
public abstract class SubmitOnCloseFragment extends GestureSurveyFragment {
}
