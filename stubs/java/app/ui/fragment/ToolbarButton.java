package app.ui.fragment;

/** Stand-in for the feature-request SDK's toolbar entry (not served by a registry): its icon (-1 none), title, click callback and kind. */
public class ToolbarButton {
    public final int icon;
    public final int title;
    public final Callback callback;
    public final int type;

    public ToolbarButton(int icon, int title, Callback callback, int type) {
        this.icon = icon;
        this.title = title;
        this.callback = callback;
        this.type = type;
    }

    /** Run when the entry is clicked. */
    public interface Callback {
        void onClick();
    }
}
