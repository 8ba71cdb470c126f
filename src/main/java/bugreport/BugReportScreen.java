/*
 * Bug-report screen that returns fixed string resource ids for its close, message-field and send
 * controls. It supplies the hint and prompt texts that its presenter reads, and creates a
 * BugReportPresenter bound to itself.
 */
package bugreport;

import com.almelor.onedios.R;

import zc.o_2;

public final class BugReportScreen extends com.instabug.bug.view.reporting.a_2 {
    @Override
    public final int S1() {
        return R.string.ibg_core_ic_close_bug_report_content_description;
    }

    @Override
    public final int T1() {
        return R.string.ibg_bug_reporting_message_edit_text_content_description;
    }

    @Override
    public final int U1() {
        return R.string.ibg_report_send_content_description;
    }

    @Override
    public final String p() {
        return v(R.string.IBGReportBugHint);
    }

    @Override
    public final String P() {
        return v(R.string.IBGPromptOptionsReportBug);
    }

    @Override
    public final o_2 Z1() {
        return new BugReportPresenter(this);
    }
}
