package app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almelor.onedios.R;

import java.util.ArrayList;

import ui.base.Presenter;

/**
 * Stand-in for the feature-request SDK's toolbar screen base (not served by a registry): fills the
 * layout's toolbar (instabug_toolbar) with the screen's title, its left button and the actions it
 * adds, each action a text found by its title; a click runs the entry's callback.
 */
public abstract class BaseFragment<P extends Presenter> extends ui.base.BaseFragment<P> implements View.OnClickListener {
    public RelativeLayout toolbarLayout;
    public final ArrayList<ToolbarButton> actions = new ArrayList<>();

    public abstract String getTitle();

    public abstract ToolbarButton createLeftButton();

    public abstract void addPostAction();

    @Override
    public void setupViews(View view, Bundle savedInstanceState) {
        toolbarLayout = view.findViewById(R.id.instabug_toolbar);
        if (toolbarLayout == null) {
            return;
        }
        ((TextView) toolbarLayout.findViewById(R.id.instabug_toolbar_title)).setText(getTitle());
        ToolbarButton left = createLeftButton();
        ImageButton leftButton = toolbarLayout.findViewById(R.id.instabug_toolbar_left);
        leftButton.setImageResource(left.icon);
        leftButton.setContentDescription(getString(left.title));
        leftButton.setOnClickListener(new EntryClickListener(left));
        actions.clear();
        addPostAction();
        LinearLayout actionsView = toolbarLayout.findViewById(R.id.instabug_toolbar_actions);
        for (ToolbarButton action : actions) {
            TextView actionView = new TextView(view.getContext());
            actionView.setText(action.title);
            actionView.setTag(action.title);
            actionView.setOnClickListener(new EntryClickListener(action));
            actionsView.addView(actionView);
        }
    }

    public View findViewByTitle(int title) {
        return toolbarLayout == null ? null : toolbarLayout.findViewWithTag(title);
    }

    /** Runs a toolbar entry's callback on click. */
    public static final class EntryClickListener implements View.OnClickListener {
        public final ToolbarButton entry;

        public EntryClickListener(ToolbarButton entry) {
            this.entry = entry;
        }

        @Override
        public void onClick(View view) {
            entry.callback.onClick();
        }
    }
}
