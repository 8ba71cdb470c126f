package surveys;

import android.os.Bundle;

import models.Survey;
import surveybase.BaseSurveyFragment;

/** Stand-in for the survey SDK's base of its question screens (not served by a registry): takes its survey from the arguments, and a move of the slider answers the first question. */
public abstract class QuestionFragment extends BaseSurveyFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            survey = (Survey) arguments.getSerializable(arguments.containsKey("survey") ? "survey" : "KEY_SURVEY_ARGUMENT");
        }
    }

    @Override
    public void onValueChanged(float value) {
        if (survey != null && !survey.questions.isEmpty()) {
            survey.questions.get(0).setAnswer(String.valueOf((int) value));
        }
    }
}
