/*
 * Suggestion screen built on the reporting base class. Z1 returns a new
 * SuggestImprovementPresenter bound to this fragment, and P and p pass the feedback header and
 * suggestion hint string ids to v. T1, U1 and S1 return content-description string ids for the
 * message field, the send control and the close control.
 */
package app.suggestion;

import bugreporting.ActivateResponseListener;

import com.almelor.onedios.R;

public final class SuggestImprovementFragment extends com.instabug.bug.view.reporting.a_2 {
    public static final int INITIAL_VALUE = 0;

    @Override
    public ActivateResponseListener Z1() {
        return new SuggestImprovementPresenter(this);
    }

    @Override
    public String P() {
        return v(R.string.instabug_str_feedback_header);
    }

    @Override
    public String p() {
        return v(R.string.IBGSuggestImprovementHint);
    }

    @Override
    public int T1() {
        return R.string.ibg_suggest_improvement_message_edit_text_content_description;
    }

    @Override
    public int U1() {
        return R.string.ibg_suggestion_send_content_description;
    }

    @Override
    public int S1() {
        return R.string.ibg_core_ic_close_suggest_improvement_content_description;
    }
}
