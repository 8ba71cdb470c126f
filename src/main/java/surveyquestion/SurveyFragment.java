/*
 * Survey fragment that reads its Survey from the "survey" argument in onCreate. Once its view
 * exists, it calls p1(true) on the host activity, shows the footer, and on tablets gives the
 * slider 8-pixel top and bottom margins. Each slider change stores the value as a whole number in
 * the first question's answer and redisplays the survey.
 */
package surveyquestion;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.instabug.survey.ui.SurveyActivity;

import surveybase.BaseSurveyFragment;

import models.Survey;

import viewutil.ViewUtils;

public final class SurveyFragment extends BaseSurveyFragment {
    public static final int INITIAL_POSITION = 0;

    public SurveyFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            survey = (Survey) arguments.getSerializable("survey");

        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the fragment has no activity, all view setup below is skipped.
        if (getActivity() == null) {
            return;
        }
        ((SurveyActivity) getActivity()).p1(true);

        if (questionContainer != null && footerView != null) {
            footerView.setVisibility(View.VISIBLE);
            if (ViewUtils.isTablet(getActivity())) {
                //increase the margin from top and bottom of the slider
                if (slider == null) {
                    return;
                }

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) slider.getLayoutParams();

                // setMargins works in pixels, so these are 8 raw pixels rather than
                // density-independent units.
                lp.setMargins(0, 8, 0, 8);
                slider.setLayoutParams(lp);
                slider.requestLayout();
            }
        }

    }


    @Override
    public final void onValueChanged(float value) {
        // Changes are ignored unless the slider, the survey and a non-empty question list all
        // exist, which keeps get(INITIAL_POSITION) in range.
        if (slider != null && survey != null && survey.questions != null && survey.questions.size() != 0) {

            slider.setValue(value);
            // The int cast truncates toward zero, so a slider value of 3.7 is stored as the answer
            // "3".
            survey.questions.get(INITIAL_POSITION).setAnswer(String.valueOf((int) value));
            showSurvey(survey, false);
        }

    }
}
