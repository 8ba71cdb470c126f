/*
 * Adds close-button, click and touch-gesture handling on top of the base survey fragment.
 * setupViews wires the close button and dialog container to this fragment as click and touch
 * listener, depending on whether the survey is dismissible. Every touch event hides the system
 * bars and goes to DragTouchHandler, then to a lazily built GestureDetector that maps a swipe down
 * to notifySurveyDismissed and a swipe up to onGestureShow. onResume resets the static
 * drag-tracking fields on DragTouchHandler, and for expandable surveys it also sets the layout
 * state.
 */
package survey;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.almelor.onedios.R;
import com.instabug.survey.ui.SurveyActivity;

import display.SystemUiHelper;
import expandable.ExpandableSurveyFragment;
import gestures.DragTouchHandler;
import gestures.SurveyGestureListener;
import host.SurveyPresenter;
import models.Survey;
import slide.SlideSurveyFragment;
import step.StepSurveyFragment;
import submit.SubmitOnCloseFragment;
import swipe.SwipeSurveyFragment;

public abstract class GestureSurveyFragment extends BaseSurveyFragment implements View.OnTouchListener {
    public ImageView closeButton;
    public GestureDetector gestureDetector;

    @Override
    public final boolean isSwipeable() {
        // Declared final; any subclass outside these four types gets false and so takes the RTL
        // rotation in the base setupViews.
        return this instanceof ExpandableSurveyFragment || this instanceof SwipeSurveyFragment
                || this instanceof SlideSurveyFragment || this instanceof StepSurveyFragment;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Drag tracking is reset to its -1 markers only when a survey exists and getActivity() is a
        // SurveyActivity.
        if (survey != null && getActivity() != null && getActivity() instanceof SurveyActivity) {
            if (this instanceof ExpandableSurveyFragment) {
                // An expanded survey moves to state 3 with animation; a collapsed one moves to
                // state 1 without it.
                if (survey.isExpanded()) {
                    ((SurveyActivity) getActivity()).setLayoutState(3, true);
                } else {
                    ((SurveyActivity) getActivity()).setLayoutState(1, false);
                }
            }
            // These fields are static, so resuming any such fragment resets drag tracking for
            // every instance.
            DragTouchHandler.activePointerId = -1;
            DragTouchHandler.initialY = -1.0F;
        }
    }

    @Override
    public void setupViews(View rootView, Bundle savedInstanceState) {
        super.setupViews(rootView, savedInstanceState);

        closeButton = (ImageView) findViewSafe(R.id.survey_partial_close_btn);

        if (closeButton != null && survey != null) {
            // With a null survey or a missing button, the button's visibility is left as the
            // layout set it.
            if (survey.dismissible) {
                closeButton.setVisibility(View.VISIBLE);

                closeButton.setOnClickListener(this);
            } else {
                closeButton.setVisibility(View.GONE);
            }
        }

        // Listen for clicks on the dialog, and for touches when the survey can be dismissed
        if (dialogContainer != null) {
            if (survey != null && survey.dismissible) {
                // onTouch always returns true, and Android then skips the view's own onTouchEvent,
                // so for dismissible surveys container taps reach the gesture detector rather than
                // onClick.
                dialogContainer.setOnTouchListener(this);
            }
            dialogContainer.setOnClickListener(this);
        }
    }

    public void dismissSurvey(Survey survey) {
        if (getActivity() != null) {
            // Needs a non-null survey and a SurveyActivity host because of the casts; unlike
            // notifySurveyDismissed, a non-submittable survey is closed through the presenter, and
            // nothing happens if there is no presenter.
            if (survey.isSubmittable() && this instanceof SubmitOnCloseFragment) {
                ((SurveyActivity) getActivity()).submitSurvey(survey);
            } else {
                if (((SurveyActivity) getActivity()).presenter != null) {
                    ((SurveyActivity) getActivity()).presenter.closeSurvey(survey);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (survey == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.survey_partial_close_btn) {  // Close the survey when close button is clicked
            dismissSurvey(survey);
        } else if (id == R.id.instabug_survey_dialog_container || (id == R.id.instabug_text_view_question && getActivity()!=null
                && (((SurveyActivity) getActivity()).presenter != null ? ((SurveyActivity) getActivity()).presenter.layoutState : 3) != 2)) { // Show the full survey
            // Container clicks always open the full survey; question text clicks do so only when
            // the presenter's layoutState is not 2, and without a presenter the value 3 is used,
            // so the click goes through.
            showSurvey(survey, false);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (getActivity() == null) {
            return false;
        }

        SystemUiHelper.hideSystemBars(getActivity());

        // Passes this fragment as the drag listener, along with the swipeable flag and a fixed
        // false.
        DragTouchHandler.handleTouch(v, ev, isSwipeable(), false, this);

        if (gestureDetector == null && getContext() != null) {
            // Built only once, on the first touch that has a context, and reused for every later
            // event.
            gestureDetector = new GestureDetector(getContext(), new SurveyGestureListener(new SurveyGestureListener.Callback() {
                @Override
                public final void onSwipeDown() {
                    // A swipe down goes through the SurveyHost route in notifySurveyDismissed, not
                    // through dismissSurvey.
                    notifySurveyDismissed();
                }

                @Override
                public final void onSwipeLeft() {

                }

                @Override
                public final void onSwipeUp() {
                    onGestureShow();
                }

                @Override
                public final void onSwipeRight() {

                }

                @Override
                public final void onTap() {

                }
            }));
        }
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }
        // Every touch is consumed, even when no detector could be built.
        return true;
    }
}
