/*
 * Bus for SurveyEvent events; getInstance creates the shared instance when its static field is
 * null, then returns it.
 */
package app.eventbus;

import survey.SurveyEvent;

public final class SurveyEventPoster extends EventBus<SurveyEvent> {
    public static SurveyEventPoster instance;

    public static SurveyEventPoster getInstance() {
        if (instance == null) {
            instance = new SurveyEventPoster();
        }
        return instance;
    }
}
