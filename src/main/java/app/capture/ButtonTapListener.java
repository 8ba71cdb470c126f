/*
 * Builds a description of a tapped tab for a capture report, hands the report to a log sink, and
 * then detaches itself, so each instance handles only one selection or reselection. Both selection
 * and reselection go through handleTap with the layout given at construction. The description is
 * written into the shared collector's report before it is submitted. A tab with text is described
 * by that text. A tab with no text falls back to its view's content description or "a button",
 * unless it has an icon and the CoreUtils check on the layout fails; then the icon goes to a
 * background task with a TabIconCallback.
 */
package app.capture;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import app.core.util.CoreUtils;
import app.sinks.EventSinks;
import com.google.android.material.tabs.TabLayout;
import executor.ExecutorHelper;

public final class ButtonTapListener implements TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
    public final ViewHierarchyCollector collector;
    public final TabLayout layout;
    public final ViewHierarchyCollector.CollectorListener logSink;
    public final UserEventQueue session;

    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public final void handleTap(TabLayout.Tab gVar, TabLayout tabLayout) {
        String format;
        if (gVar != null) {
            if (!TextUtils.isEmpty(gVar.getText())) {
                format = String.format("the button \"%s\"", gVar.getText().toString());
                // The report object belongs to the collector, so this overwrites any description
                // already set on it by earlier events.
                this.collector.report.description = format;
                ((EventSinks.LogSink) this.logSink).submit(this.session, this.collector.report);
            } else if (gVar.getIcon() == null || CoreUtils.isViewInSet(tabLayout)) {
                // The content description is read from the tab's view, which can be null; a null
                // view counts as empty and produces "a button".
                if (TextUtils.isEmpty(gVar.view == null ? null : gVar.view.getContentDescription())) {
                    this.collector.report.description = "a button";
                    ((EventSinks.LogSink) this.logSink).submit(this.session, this.collector.report);
                } else {
                    Object[] objArr = new Object[1];
                    View view = gVar.view;
                    objArr[0] = view != null ? view.getContentDescription() : null;
                    this.collector.report.description = String.format("the button \"%s\"", objArr);
                    ((EventSinks.LogSink) this.logSink).submit(this.session, this.collector.report);
                }
            } else {
                // describe the tab by its icon in the background
                Drawable icon = gVar.getIcon();
                // The start time is taken before the background work is queued and is passed along
                // with the icon and callback.
                long currentTimeMillis = System.currentTimeMillis();
                TabIconCallback callback = new TabIconCallback(this.collector, this.logSink, this.session);
                // the icon is always non-null in this branch, and nothing is submitted synchronously
                // here.
                if (icon != null) {
                    ExecutorHelper.runInBackground(new com.instabug.library.util.c_2(currentTimeMillis, icon, callback));
                }
            }
        } else {
            ((EventSinks.LogSink) this.logSink).submit(this.session, this.collector.report);
        }
        // This runs on every path, including a null tab, so later tab events never reach this
        // listener; both callers pass this.layout here.
        tabLayout.removeOnTabSelectedListener(this);
    }

    public ButtonTapListener(ViewHierarchyCollector viewHierarchyCollector, TabLayout tabLayout, EventSinks.LogSink logSink, UserEventQueue userEventQueue) {
        this.collector = viewHierarchyCollector;
        this.layout = tabLayout;
        this.logSink = logSink;
        this.session = userEventQueue;
    }

    @Override // Interface method
    public final void onTabReselected(TabLayout.Tab gVar) {
        handleTap(gVar, this.layout);
    }

    @Override // Interface method
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override // Interface method
    public final void onTabSelected(TabLayout.Tab gVar) {
        handleTap(gVar, this.layout);
    }
}
