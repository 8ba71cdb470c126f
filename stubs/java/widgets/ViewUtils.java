package widgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/** Stand-in for the feature-request SDK's list helper (not served by a registry): sizes a list inside a scrolling screen to all its rows. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void invalidateList(ListView list) {
        if (list == null || list.getAdapter() == null) {
            return;
        }
        ListAdapter adapter = list.getAdapter();
        int width = View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.AT_MOST);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            row.measure(width, View.MeasureSpec.UNSPECIFIED);
            height += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = list.getLayoutParams();
        params.height = height + list.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        list.setLayoutParams(params);
        list.requestLayout();
    }
}
