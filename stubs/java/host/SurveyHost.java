package host;

import models.Survey;

/** Stand-in for the survey SDK's survey host (not served by a registry): the screen that sends or drops a survey. */
public interface SurveyHost {
    void submitSurvey(Survey survey);

    void onSurveyDismissed(Survey survey);
}
