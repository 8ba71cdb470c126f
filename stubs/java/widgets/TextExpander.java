package widgets;

import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the feature-request SDK's expandable text (not served by a registry): a long text
 * shows its start and the "more" word while collapsed, all of it and the "less" word while open; a
 * click switches and runs the toggle.
 */
public final class TextExpander {
    private static final int COLLAPSED_LENGTH = 120;

    private TextExpander() {
    }

    public static void expandText(final TextView view, final String text, final String more, final String less,
                                  final boolean collapsed, final Runnable onToggle) {
        if (text.length() <= COLLAPSED_LENGTH) {
            view.setText(text);
            view.setOnClickListener(null);
            return;
        }
        view.setText(collapsed ? text.substring(0, COLLAPSED_LENGTH) + "… " + more : text + " " + less);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                onToggle.run();
                expandText(view, text, more, less, !collapsed, onToggle);
            }
        });
    }
}
