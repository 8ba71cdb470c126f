package surveys.rating;

import surveys.QuestionFragment;

/** Stand-in for the survey SDK's rating question screen (not served by a registry). */
public final class RatingFragment extends QuestionFragment {
    public static final int POSITION = 0;
}
