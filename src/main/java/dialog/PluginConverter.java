/*
 * Converts a plugin tree into a ReportItem tree by recursion. Each converted child is linked back
 * to its parent. It also provides a lazily created shared instance.
 */
package dialog;

import java.util.ArrayList;

import bugreport.dialog.ReportHeaderItem;
import bugreport.dialog.ReportItem;
import com.instabug.library.core.plugin.b_2;

public final class PluginConverter {
    public static PluginConverter instance;

    public static ReportItem convertPlugin(b_2 plugin, ReportItem reportItem) {
        // A k of -1 produces a header item; any other value gives a plain item.
        ReportItem reportHeaderItem = plugin.k == -1 ? new ReportHeaderItem() : new ReportItem();
        reportHeaderItem.rank = plugin.k == -1 ? -1 : plugin.k;
        reportHeaderItem.iconRes = plugin.n;
        reportHeaderItem.title = plugin.l;
        reportHeaderItem.subtitle = plugin.m;
        reportHeaderItem.seed = plugin.o;
        reportHeaderItem.expanded = plugin.s;
        // With a null reportItem the parent stays unset, which marks the tree's root.
        if (reportItem != null) {
            reportHeaderItem.parent = reportItem;
        }
        ArrayList<b_2> children = plugin.r;
        ArrayList<ReportItem> convertedChildren = new ArrayList<>();
        // A null child list yields an empty list, and null entries are skipped, so
        // convertedChildren may be shorter than the source list.
        for (int i = 0; i < (children != null ? children.size() : 0); i++) {
            if (children.get(i) != null) {
                convertedChildren.add(convertPlugin(children.get(i), reportHeaderItem));
            }
        }
        reportHeaderItem.children = convertedChildren;
        reportHeaderItem.type = plugin.q;
        return reportHeaderItem;
    }

    /**
     * Creates the instance on first call; both the method and the block lock the class, so
     * concurrent first calls share one instance.
     */
    public static synchronized PluginConverter getInstance() {
        PluginConverter pluginConverter;
        synchronized (PluginConverter.class) {
            if (instance == null) {
                instance = new PluginConverter();
            }
            pluginConverter = instance;
        }
        return pluginConverter;
    }
}
