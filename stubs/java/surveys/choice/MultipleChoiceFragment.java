package surveys.choice;

import surveys.QuestionFragment;

/** Stand-in for the survey SDK's multiple-choice question screen (not served by a registry). */
public final class MultipleChoiceFragment extends QuestionFragment {
    public static final int POSITION = 0;
}
