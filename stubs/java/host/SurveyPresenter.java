package host;

import models.Survey;

/** Stand-in for the survey SDK's survey screen presenter (not served by a registry): the layout state shown and the close of a survey. */
public class SurveyPresenter {
    public final SurveyHost host;
    public int layoutState = 2;

    public SurveyPresenter(SurveyHost host) {
        this.host = host;
    }

    public void closeSurvey(Survey survey) {
        host.onSurveyDismissed(survey);
    }
}
