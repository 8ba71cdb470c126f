/*
 * Static helpers for the survey screens: showSurveyQuestion picks a fragment class from the type
 * of a survey's first question, packs the survey into its arguments, and hands it to showFragment,
 * which swaps it into the fragment container. The elevation helpers walk a view's ancestors, add
 * up their elevations and store the sum on the view's ElevationDrawable state, redrawing its shape
 * only when the sum changes. Trace repositories are created on first request and kept in static
 * fields, and INSTANCE is the shared object through which the class serves as ProductNavigator and
 * ConfigProvider.
 */
package logs;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.a0_2;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.almelor.onedios.R;
import com.google.android.gms.internal.measurement.pd_2;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

import ui.base.BaseFragment;

import java.util.List;

import navigation.ProductNavigator;

import config.ConfigValues;
import config.ConfigProvider;

import app.trace.api.TraceRepository;
import app.trace.api.LocalTraceRepository;
import app.trace.api.RemoteTraceRepository;

import models.Survey;
import logging.InstabugLog;
import shape.ElevationDrawable;
import elevation.ShadowConfig;
import surveys.rating.RatingFragment;
import surveys.slider.SliderFragment;
import surveyquestion.SurveyFragment;
import surveys.choice.MultipleChoiceFragment;
import surveys.registry.SurveyConstants;
import surveys.registry.SurveyRegistry;
import surveys.nps.NpsFragment;

public final class SurveyNavigator implements ProductNavigator, ConfigProvider {
    /**
     * Both repositories start null and are created by the first call to getPrimaryProvider or
     * getSecondaryProvider, then reused on later calls.
     */
    public static LocalTraceRepository localTraceRepository;
    public static RemoteTraceRepository remoteTraceRepository;
    public static final int[] cardViewAttrs = {android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop};
    public static final String[] interpolatorNames = {"standard", "accelerate", "decelerate", "linear"};
    /**
     * Shared instance used where a ProductNavigator or ConfigProvider object is needed.
     */
    public static final SurveyNavigator INSTANCE = new SurveyNavigator();
    public static a0_2 widgetHelper;

    /**
     * Replaces whatever fragment occupies instabug_fragment_container with baseFragment, using the
     * given enter and exit animation resources. With a null fragmentManager nothing is shown and
     * only an error is logged.
     */
    public static void showFragment(FragmentManager fragmentManager, BaseFragment baseFragment, int enterAnimation, int exitAnimation) {
        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(enterAnimation, exitAnimation);
            // No addToBackStack call is made, so Back does not return to the replaced fragment,
            // and the new fragment gets no tag.
            fragmentTransaction.replace(R.id.instabug_fragment_container, baseFragment, null);
            // commit schedules the change for the manager's next pass rather than running it at
            // once.
            fragmentTransaction.commit();
            return;
        }
        InstabugLog.e("IBG-Surveys", "couldn't navigate to fragment " + baseFragment.getTag() + " fragmentManager is null");
    }

    /**
     * Chooses the screen from the first question's type: 0 rating, 1 slider, 2 SurveyFragment, 3
     * multiple choice, 5 NPS; any other type, such as 4, shows nothing. A survey with no questions
     * throws IndexOutOfBoundsException at this first check.
     */
    public static void showSurveyQuestion(FragmentManager fragmentManager, Survey survey, int enterAnimation, int exitAnimation) {
        if (survey.questions.get(0).type == 0) {
            int position = RatingFragment.POSITION;
            Bundle bundle = new Bundle();
            // The question fragments receive both the survey and its first question, under the
            // keys "survey" and "question".
            bundle.putSerializable("survey", survey);
            bundle.putSerializable("question", survey.questions.get(0));
            RatingFragment ratingFragment = new RatingFragment();
            ratingFragment.setArguments(bundle);
            showFragment(fragmentManager, ratingFragment, enterAnimation, exitAnimation);
        } else if (survey.questions.get(0).type == 1) {
            int position = SliderFragment.POSITION;
            Bundle bundle = new Bundle();
            bundle.putSerializable("survey", survey);
            bundle.putSerializable("question", survey.questions.get(0));
            SliderFragment sliderFragment = new SliderFragment();
            sliderFragment.setArguments(bundle);
            showFragment(fragmentManager, sliderFragment, enterAnimation, exitAnimation);
        } else if (survey.questions.get(0).type == 2) {
            int position = SurveyFragment.INITIAL_POSITION;
            Bundle bundle = new Bundle();
            bundle.putSerializable("survey", survey);
            bundle.putSerializable("question", survey.questions.get(0));
            SurveyFragment surveyFragment = new SurveyFragment();
            surveyFragment.setArguments(bundle);
            showFragment(fragmentManager, surveyFragment, enterAnimation, exitAnimation);
        } else if (survey.questions.get(0).type == 3) {
            int position = MultipleChoiceFragment.POSITION;
            Bundle bundle = new Bundle();
            bundle.putSerializable("survey", survey);
            bundle.putSerializable("question", survey.questions.get(0));
            MultipleChoiceFragment multipleChoiceFragment = new MultipleChoiceFragment();
            multipleChoiceFragment.setArguments(bundle);
            showFragment(fragmentManager, multipleChoiceFragment, enterAnimation, exitAnimation);
        } else if (survey.questions.get(0).type == 5) {
            int surveyId = SurveyConstants.ID;
            SurveyRegistry.getInstance().getClass();
            int position = NpsFragment.POSITION;
            Bundle bundle = new Bundle();
            // The NPS screen gets only the survey, under a different key, and no separate
            // question.
            bundle.putSerializable("KEY_SURVEY_ARGUMENT", survey);
            NpsFragment npsFragment = new NpsFragment();
            npsFragment.setArguments(bundle);
            showFragment(fragmentManager, npsFragment, enterAnimation, exitAnimation);
        }
    }

    /**
     * Type 1 gives CutCornerTreatment. Type 0 and every other value fall back to
     * RoundedCornerTreatment, so this never returns null.
     */
    public static CornerTreatment createStrategy(int type) {
        if (type == 0) {
            return new RoundedCornerTreatment();
        }
        if (type != 1) {
            return new RoundedCornerTreatment();
        }
        return new CutCornerTreatment();
    }

    /**
     * Does nothing unless the drawable's shadow config exists and is enabled. Otherwise the offset
     * becomes the sum of all ancestor elevations: a parent at 4 inside a parent at 2 gives 6.
     */
    public static void updateElevationOffset(View view, ElevationDrawable elevationDrawable) {
        ShadowConfig shadowConfig = elevationDrawable.state.shadow;
        if (shadowConfig != null && shadowConfig.enabled) {
            ViewParent parent = view.getParent();
            float elevation = 0.0f;
            // Sum the elevations of all parent views
            while (parent instanceof View) {
                elevation += ViewCompat.getElevation((View) parent);
                parent = parent.getParent();
            }
            ElevationDrawable.State state = elevationDrawable.state;
            // Exact float comparison; updateShape runs only when the sum changed, so repeated
            // calls on an unchanged hierarchy do no redraw work.
            if (state.elevationOffset != elevation) {
                state.elevationOffset = elevation;
                elevationDrawable.updateShape();
            }
        }
    }

    public static TraceRepository getPrimaryProvider() {
        if (localTraceRepository == null) {
            localTraceRepository = new LocalTraceRepository();
        }
        return localTraceRepository;
    }

    public static TraceRepository getSecondaryProvider() {
        if (remoteTraceRepository == null) {
            remoteTraceRepository = new RemoteTraceRepository();
        }
        return remoteTraceRepository;
    }

    // Alternates the characters of both strings; the first may be at most one character longer
    public static String interleave(String first, String second) {
        int lengthDifference = first.length() - second.length();
        // Rejects a longer second string and a first string longer by two or more, such as "abc"
        // with "a".
        if (lengthDifference < 0 || lengthDifference > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        int length = first.length();
        // Capacity equals the exact output length, so the builder never grows.
        int capacity = second.length() + length;
        StringBuilder builder = new StringBuilder(capacity);
        // For "abc" and "de" the loop appends a, d, b, e, c, giving "adbec"; equal lengths such as
        // "ab" and "cd" give "acbd".
        for (int index = 0; index < first.length(); index++) {
            builder.append(first.charAt(index));
            // Skips the second string on the last step when the first is one character longer.
            if (second.length() > index) {
                builder.append(second.charAt(index));
            }
        }
        return builder.toString();
    }

    /**
     * Ignores views whose background is null or not an ElevationDrawable.
     */
    public static void setCardElevation(View view, float elevation) {
        Drawable background = view.getBackground();
        if (background instanceof ElevationDrawable) {
            ((ElevationDrawable) background).setElevation(elevation);
        }
    }

    /**
     * Recomputes the shadow offset from the view's current ancestors; for a view with no parent
     * the sum is 0.
     */
    public static void refreshElevation(View view) {
        Drawable background = view.getBackground();
        if (background instanceof ElevationDrawable) {
            updateElevationOffset(view, (ElevationDrawable) background);
        }
    }

    @Override
    public Object getRemoteConfig() {
        List values = ConfigValues.values;
        return pd_2.l.get().a();
    }
}
