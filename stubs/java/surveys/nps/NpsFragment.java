package surveys.nps;

import surveys.QuestionFragment;

/** Stand-in for the survey SDK's NPS question screen (not served by a registry). */
public final class NpsFragment extends QuestionFragment {
    public static final int POSITION = 0;
}
