/*
 * Presenter bound to a ReportPromptView through the WeakViewPresenter base, adding nothing of its
 * own.
 */
package bugreport.dialog;

import ui.base.WeakViewPresenter;

public final class ReportPresenter extends WeakViewPresenter<ReportPromptView> {


    public ReportPresenter(ReportPromptView view) {
        super(view);
    }
}
