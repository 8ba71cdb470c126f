/*
 * Fragment base whose layout is fixed to a toolbar frame; setupViews wires the right button to
 * CloseButtonListener and the left one to BackButtonListener, inflates the subclass's content
 * layout into a stub, calls onContentReady, and then sets the title. Subclasses supply the title,
 * the content layout and the right-button action, while the left button's default handling presses
 * back on the activity.
 */
package ui.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.almelor.onedios.R;

import fragments.FragmentUtils;

public abstract class ToolbarFragment<P extends Presenter> extends BaseFragment<P> {

    @Override
    public final void setupViews(View view, Bundle savedInstanceState) {
        final ImageButton rightButton = findViewSafe(R.id.instabug_btn_toolbar_right);
        if (rightButton != null) {
            rightButton.setOnClickListener(new CloseButtonListener(this));
        }
        final ImageButton leftButton = findViewSafe(R.id.instabug_btn_toolbar_left);
        if (leftButton != null) {
            leftButton.setOnClickListener(new BackButtonListener(this));
        }

        final ViewStub contentView = findViewSafe(R.id.instabug_content);
        if (contentView != null) {
            contentView.setLayoutResource(getToolbarContentLayoutId());
            contentView.inflate();
        }

        // Called after the content stub is inflated, so the subclass can find its content views,
        // and before the title is set.
        onContentReady(view);

        final String title = getTitleText();
        if (this.view != null) {
            final TextView titleTextView = findViewSafe(R.id.instabug_fragment_title);
            if (titleTextView != null) {
                titleTextView.setText(title);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.instabug_fragment_toolbar;
    }

    public abstract String getTitleText();

    public abstract int getToolbarContentLayoutId();

    public abstract void onContentReady(View view);

    /**
     * Overridable; prepares the activity to close and then triggers its back navigation, or only
     * logs a warning when the fragment is detached.
     */
    public void onCloseButtonClicked() {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentUtils.prepareToClose(activity);
            activity.onBackPressed();
        } else {
            final String errorMessage = "onCloseButtonClicked can't be executed due to " +
                    "null getActivity() reference";
            Log.w(ToolbarFragment.class.getSimpleName(), errorMessage);
        }
    }

    public abstract void onRightButtonClicked();
}
