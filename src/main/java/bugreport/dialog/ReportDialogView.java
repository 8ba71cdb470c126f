/*
 * Contract for a report dialog view hosted by a ReportDialogFragment. It covers error, success,
 * no-data and prompt states, ending the loading state, an options list with an SDK URL and a
 * private-option flag, and dismissal.
 */
package bugreport.dialog;

import dialogs.ReportDialogFragment;

import java.util.ArrayList;

import ui.base.ViewHost;

public interface ReportDialogView extends ViewHost<ReportDialogFragment> {

    void showError();

    void showSuccess();

    void showNoData();

    void showPrompt();

    void hideLoading();

    void showOptionsList(String sdkUrl, boolean showPrivateOption, ArrayList<ReportItem> options);

    void dismissDialog();
}
