/*
 * Click listener bound to one a_2 dialog instance that, on each click, passes the dialog's k0_3
 * header item to two calls on its l0 field.
 */
package bugreport.dialog;

import android.view.View;

import com.almelor.onedios.R;

public final class InvocationDialogClickListener implements View.OnClickListener {
    public final com.instabug.library.invocation.invocationdialog.a_2 dialog;

    public InvocationDialogClickListener(com.instabug.library.invocation.invocationdialog.a_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        com.instabug.library.invocation.invocationdialog.a_2 dialog = this.dialog;
        ReportHeaderItem reportHeaderItem = dialog.k0_3;
        // Nothing happens until both k0_3 and l0 are set; the second call also receives the
        // results of O1 for two container ids.
        if (reportHeaderItem != null && dialog.l0 != null) {
            dialog.l0.x0(reportHeaderItem);
            dialog.l0.w0(dialog.k0_3, dialog.O1(R.id.instabug_main_prompt_container), dialog.O1(R.id.instabug_pbi_container));
        }
    }
}
