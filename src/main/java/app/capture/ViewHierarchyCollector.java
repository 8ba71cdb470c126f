/*
 * Collects views level by level as weak references, capped at 60 child views, and owns the
 * LogMessage report that tap listeners fill in. collectFromGroups walks one level of groups.
 * collectChildren adds each child and pushes child groups onto the list for the next level. reset
 * starts over with new lists, a new builder and a new report. scheduleIconCapture hands an icon to
 * a background task with a BannerPagerAdapter listener.
 */
package app.capture;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import app.logging.LogMessage;
import app.sinks.EventSinks;
import executor.ExecutorHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ViewHierarchyCollector {
    public static ViewHierarchyCollector instance;
    public ArrayList rootGroups = new ArrayList();
    public ArrayList childViews = new ArrayList();
    public ArrayList groupQueue = new ArrayList();
    public ArrayList nextGroups = new ArrayList();
    public ArrayList collectedViews = new ArrayList();
    public StringBuilder builder = new StringBuilder();
    public LogMessage report = new LogMessage();

    public ViewHierarchyCollector() {
        reset();
    }

    /**
     * True only when the content description is non-null and has at least one character.
     */
    public static boolean hasDescription(View possible) {
        return possible.getContentDescription() != null && possible.getContentDescription().length() > 0;
    }

    // collects at most 60 child views in total
    public final void collectChildren(ViewGroup vg, List<WeakReference<ViewGroup>> nextLevel) {
        int i = 0;
        // The cap is checked before each child and counts across calls until reset: with 58 views
        // already held and 5 children, only 2 are added.
        while (i < vg.getChildCount() && this.childViews.size() < 60) {
            this.childViews.add(new WeakReference(vg.getChildAt(i)));
            // Only ViewGroup children go to nextLevel; a null nextLevel collects this level
            // without queuing deeper groups.
            if ((vg.getChildAt(i) instanceof ViewGroup) && nextLevel != null) {
                nextLevel.add(new WeakReference(vg.getChildAt(i)));
            }
            i++;
        }
    }

    public final void collectFromGroups(List<WeakReference<ViewGroup>> groupList, List<WeakReference<ViewGroup>> nextLevel) {
        for (int i = 0; i < groupList.size() && this.childViews.size() < 60; i++) {
            // A group that has been garbage collected comes back as null from its weak reference
            // and is skipped.
            ViewGroup vg = (ViewGroup) ((WeakReference) groupList.get(i)).get();
            if (vg != null) {
                collectChildren(vg, nextLevel);
            }
        }
    }

    public final void reset() {
        this.childViews = new ArrayList();
        this.rootGroups = new ArrayList();
        this.groupQueue = new ArrayList();
        this.nextGroups = new ArrayList();
        this.collectedViews = new ArrayList();
        this.builder = new StringBuilder();
        // The report is replaced too, so a description set before reset does not carry into the
        // next report.
        this.report = new LogMessage();
    }

    public final void scheduleIconCapture(View v, Drawable icon, UserEventQueue activity, EventSinks.LogSink logSink) {
        long start = System.currentTimeMillis();
        BannerPagerAdapter listener = new BannerPagerAdapter(this, logSink, activity, v);
        // With a null icon nothing is queued.
        if (icon != null) {
            ExecutorHelper.runInBackground(new com.instabug.library.util.c_2(start, icon, listener));
        }
    }

    public interface CollectorListener {
    }
}
