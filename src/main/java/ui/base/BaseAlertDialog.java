/*
 * Base for alert dialog fragments that inflates a yes/no alert layout, binds its message view and
 * two buttons into the concrete dialog, and tints the buttons with the app's primary color.
 * onCreateView casts this fragment to AlertDialogView, so each subclass must be one or inflation
 * throws a ClassCastException. The inflated root is held in rootView only between onCreateView and
 * onDestroyView. onCreate, onViewCreated, onStart and onStop are final and only call super, so
 * subclasses cannot hook them.
 */
package ui.base;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import alert.AlertDialogView;
import app.core2.AppContext;

import com.almelor.onedios.R;

public abstract class BaseAlertDialog<P extends Presenter> extends DialogFragment
        implements ViewHost<DialogFragment> {

    public View rootView;

    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Title removal is only attempted when a dialog window exists; requestFeature has to run
        // before the window's content is added.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Inflated with attachToRoot false, since the fragment framework attaches the returned
        // view itself.
        rootView = inflater.inflate(R.layout.instabug_alert_dialog, container, false);
        // The concrete dialog class holds the views and handles the button clicks.
        AlertDialogView dialog = (AlertDialogView) this;

        dialog.messageView = rootView.findViewById(R.id.tvMessage);
        dialog.yesButton = rootView.findViewById(R.id.btnYes);
        dialog.noButton = rootView.findViewById(R.id.btnNo);
        final TextView yesButton = dialog.yesButton;
        // Either button may be absent from the layout, so its color and listener are set only when
        // it is found; the dialog itself handles clicks on both.
        if (yesButton != null) {
            yesButton.setTextColor(AppContext.getPrimaryColor());
            yesButton.setOnClickListener(dialog);
        }
        final TextView noButton = dialog.noButton;
        if (noButton != null) {
            noButton.setTextColor(AppContext.getPrimaryColor());
            noButton.setOnClickListener(dialog);
        }

        // On recreation a saved "message" entry replaces the current message; when the key is
        // absent the current value is kept as the default.
        if (savedInstanceState != null) {
            dialog.message = savedInstanceState.getString("message", dialog.message);
        }
        final TextView messageView = dialog.messageView;
        if (messageView != null) {
            messageView.setText(dialog.message);
        }

        return rootView;
    }

    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        // Dropping the root reference lets the destroyed view hierarchy be garbage-collected while
        // the fragment instance lives on.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
