package bugreport.dialog;

import androidx.fragment.app.e_2;

import ui.base.ViewHost;

/**
 * One callback for each prompt choice: help, ideas and bug report.
 */
public interface ReportPromptView extends ViewHost<e_2> {

    void onHelpClicked();

    void onIdeasClicked();

    void onBugReportClicked();
}
