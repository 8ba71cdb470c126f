/*
 * Defines the shared base for survey fragments, which keep the current survey and its views and
 * route show and dismiss requests to the hosting activity. onCreate copies the survey from a
 * SurveyActivity host, and setupViews then finds the shadow, question and dialog container views.
 * showSurvey first picks a layout state on the SurveyActivity from the survey type and its
 * question types. It then swaps a HomeFragment holding the survey into the fragment container.
 * onDestroy clears the static listener on DragTouchHandler, which every instance shares.
 */
package survey;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.almelor.onedios.R;
import com.instabug.survey.ui.SurveyActivity;

import ui.base.BaseFragment;
import gestures.DragTouchHandler;
import host.SurveyHost;
import models.Survey;
import models.SurveyQuestion;
import submit.SubmitOnCloseFragment;
import util.LocaleUtils;

public abstract class BaseSurveyFragment extends BaseFragment implements View.OnClickListener, DragTouchHandler.Listener {
    public Survey survey;
    public SurveyQuestion surveyQuestion;
    public HorizontalAdapter surveyListener;
    public TextView questionView;
    public View shadowView;
    public RelativeLayout dialogContainer;

    public abstract String getSurveyTag();

    public abstract boolean isSwipeable();

    @Override
    public void notifySurveyDismissed() {
        // A null survey does nothing. Otherwise, a submittable survey in a SubmitOnCloseFragment
        // is submitted, and any other survey is reported as dismissed, both only when getActivity()
        // is a SurveyHost.
        if (survey == null) {
            return;
        }
        // The submit path runs only for subclasses that also implement SubmitOnCloseFragment; a
        // submittable survey in any other subclass is reported as dismissed instead.
        if (survey.isSubmittable() && this instanceof SubmitOnCloseFragment) {
            if (getActivity() instanceof SurveyHost) {
                ((SurveyHost) getActivity()).submitSurvey(survey);
            }
        } else if (getActivity() instanceof SurveyHost) {
            ((SurveyHost) getActivity()).onSurveyDismissed(survey);
        }
    }

    @Override
    public final void onGestureShow() {
        if (survey == null) {
            return;
        }
        // Passes false for the keyboard flag, so the HomeFragment opened by a swipe up gets
        // should_show_keyboard false.
        showSurvey(survey, false);
    }

    /**
     * The survey parameter hides the field, so callers decide which survey is shown; when the host
     * is not a SurveyActivity nothing happens at all.
     */
    public final void showSurvey(Survey survey, boolean showDialog) {
        if (getActivity() == null || !(getActivity() instanceof SurveyActivity)) {
            return;
        }
        if (survey !=null && survey.questions != null && survey.questions.size()>0){

            // Example: survey type 1 with questions of types 2 and 1 sets state 3, then state 2 on
            // the second question; if every question is type 2 the state stays 3.
            if(survey.type != 2 && survey.questions.get(0).type != 3){
                if (survey.questions.get(0).type == 2 ){
                    ((SurveyActivity) getActivity()).setLayoutState(3, true);

                    // Switch to state 2 once if any question is not of type 2
                    for (SurveyQuestion question : survey.questions){
                        if (question.type != 2) {
                            ((SurveyActivity) getActivity()).setLayoutState(2, true);
                            break;
                        }
                    }
                }else
                ((SurveyActivity) getActivity()).setLayoutState(2, true);
            }else {
                ((SurveyActivity) getActivity()).setLayoutState(3, true);
            }
        }
        // commit() throws IllegalStateException once the activity has saved its state, so the
        // transaction is built only while the activity is RESUMED; otherwise the layout state may
        // change with no fragment swap.
        if (getActivity() != null && getActivity().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Zero resources mean the replace runs with no enter or exit animation.
            fragmentTransaction.setCustomAnimations(0, 0);

            // Create a new Fragment to be placed in the activity layout
            HomeFragment surveyFragment = new HomeFragment();

            Bundle args = new Bundle();
            // Requires Survey to be Serializable; a null survey is stored as null, because the
            // null check above does not stop this branch.
            args.putSerializable("survey", survey);
            args.putBoolean("should_show_keyboard", showDialog);
            surveyFragment.setArguments(args);
            // Place the fragment in the survey fragment container
            fragmentTransaction.replace(R.id.instabug_fragment_container, surveyFragment, null);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If getActivity() is null, super.onCreate is never called.
        if (getActivity() == null) {
            return;
        }

        if (getActivity() instanceof SurveyActivity) {
            // The field is assigned before super.onCreate runs.
            survey = ((SurveyActivity) getActivity()).survey;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The field is static, so destroying any survey fragment clears the listener for all of
        // them.
        DragTouchHandler.listener = null;
        super.onDestroy();
    }

    @Override
    public void setupViews(View rootView, Bundle savedInstanceState) {
        if (getActivity() == null)
            return;
        // Dimming is turned off even when getContext() is null and the view lookups below are
        // skipped.
        if (getActivity() instanceof SurveyActivity) {
            ((SurveyActivity) getActivity()).setBackgroundDimmed(false);
        }
        if (getContext() == null) {
            return;
        }

        //Survey shadow view
        shadowView = findViewSafe(R.id.survey_shadow);

        // Question text view
        questionView = rootView.findViewById(R.id.instabug_text_view_question);

        dialogContainer = (RelativeLayout) findViewSafe(R.id.instabug_survey_dialog_container);

        if(getContext() != null) {
            // Reverse layout ui for rtl language if its not a swipeable survey
            if (!isSwipeable() && LocaleUtils.isRtl(getContext())) {
                // The whole root view is rotated by 180 degrees, not mirrored; subclasses whose
                // isSwipeable returns true are never rotated.
                rootView.setRotation(180.0F);
            }
        }

    }
}
