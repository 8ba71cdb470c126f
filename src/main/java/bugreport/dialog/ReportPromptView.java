/*
 * Contract, hosted by a Fragment, for reacting to the help, ideas and bug-report choices.
 */
package bugreport.dialog;

import androidx.fragment.app.Fragment;

import ui.base.ViewHost;

public interface ReportPromptView extends ViewHost<Fragment> {

    void onHelpClicked();

    void onIdeasClicked();

    void onBugReportClicked();
}
