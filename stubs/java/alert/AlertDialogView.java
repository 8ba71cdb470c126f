package alert;

import android.view.View;
import android.widget.TextView;

import ui.base.BaseAlertDialog;
import ui.base.Presenter;

/** Stand-in for the bug-report SDK's alert dialog: its message and its two buttons. */
public abstract class AlertDialogView<P extends Presenter> extends BaseAlertDialog<P> implements View.OnClickListener {
    public TextView messageView;
    public TextView yesButton;
    public TextView noButton;
    public String message;
}
