package com.instabug.survey.ui;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.almelor.onedios.R;

import host.SurveyHost;
import host.SurveyPresenter;
import models.Survey;

/**
 * Stand-in for the survey SDK's survey screen host (not served by a registry): holds the survey
 * from its intent and the layout state; sending and dropping both close it, the SDK's server not
 * being rebuilt. p1(shown) = keeps whether a question screen is shown (the shrinker's name).
 */
public class SurveyActivity extends FragmentActivity implements SurveyHost {
    public Survey survey;
    public SurveyPresenter presenter;
    public boolean questionShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instabug_fragment_host_activity);
        survey = (Survey) getIntent().getSerializableExtra("survey");
        presenter = new SurveyPresenter(this);
    }

    public void setLayoutState(int state, boolean animate) {
        if (presenter != null) {
            presenter.layoutState = state;
        }
    }

    public void setBackgroundDimmed(boolean dimmed) {
        if (dimmed) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public void p1(boolean shown) {
        questionShown = shown;
    }

    @Override
    public void submitSurvey(Survey survey) {
        finish();
    }

    @Override
    public void onSurveyDismissed(Survey survey) {
        finish();
    }
}
