package surveys.slider;

import surveys.QuestionFragment;

/** Stand-in for the survey SDK's slider question screen (not served by a registry). */
public final class SliderFragment extends QuestionFragment {
    public static final int POSITION = 0;
}
