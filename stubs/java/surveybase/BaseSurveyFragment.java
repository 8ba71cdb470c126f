package surveybase;

import android.os.Bundle;
import android.view.View;

import com.almelor.onedios.R;
import com.google.android.material.slider.Slider;

/**
 * Stand-in for the survey SDK's question screen base (not served by a registry): the survey screen
 * with a question container, a footer and a rating slider whose moves by the user go to
 * onValueChanged.
 */
public abstract class BaseSurveyFragment extends survey.BaseSurveyFragment {
    public View questionContainer;
    public View footerView;
    public Slider slider;

    public abstract void onValueChanged(float value);

    @Override
    public String getSurveyTag() {
        return "survey_question";
    }

    @Override
    public boolean isSwipeable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.instabug_survey_question;
    }

    @Override
    public void setupViews(View rootView, Bundle savedInstanceState) {
        super.setupViews(rootView, savedInstanceState);
        questionContainer = rootView.findViewById(R.id.instabug_survey_question_container);
        footerView = rootView.findViewById(R.id.instabug_survey_footer);
        slider = rootView.findViewById(R.id.instabug_survey_slider);
        if (slider != null) {
            slider.addOnChangeListener(new Slider.OnChangeListener() {
                @Override
                public void onValueChange(Slider changed, float value, boolean fromUser) {
                    if (fromUser) {
                        onValueChanged(value);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
    }
}
