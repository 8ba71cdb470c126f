package bugreport.dialog;

import android.view.View;

/** Stand-in for the bug-report SDK's presenter of its invocation dialog (the SDK is not served by a registry): keeps the chosen option and shows its options in place of the main prompt. */
public class ChatsPresenterImpl {
    public final ReportDialogView host;
    public ReportItem selectedItem;

    public ChatsPresenterImpl(ReportDialogView host) {
        this.host = host;
    }

    public void x0(ReportItem item) {
        selectedItem = item;
    }

    public void w0(ReportItem item, View mainContainer, View optionsContainer) {
        if (mainContainer != null) {
            mainContainer.setVisibility(View.GONE);
        }
        if (optionsContainer != null) {
            optionsContainer.setVisibility(View.VISIBLE);
        }
    }
}
