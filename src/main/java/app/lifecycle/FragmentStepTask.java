/*
 * Runnable that builds one StepRecord describing a fragment lifecycle, fragment visibility or
 * dialog event, and appends it to the owning UserTracker's step list. UserTracker.logFragmentStep
 * queues it on ExecutorHelper. It does nothing while FeatureChecker reports suppression, and it
 * calls trimSteps before appending so the list stays bounded.
 */
package app.lifecycle;

import tracking.StepRecord;
import valralin.ErrorLogger;
import screenshot.FeatureChecker;

public final class FragmentStepTask implements Runnable {
    /**
     * The tracker whose trimSteps is called and whose steps list receives the record.
     */
    public final UserTracker owner;
    public final String action;
    public final String target;
    public final String activityName;
    public final String visibility;

    public FragmentStepTask(UserTracker ref, String action, String target, String activityName) {
        this.owner = ref;
        this.action = action;
        this.target = target;
        this.activityName = activityName;
        visibility = null;
    }

    @Override
    public final void run() {
        // Suppression is checked when the task runs, not when it was queued.
        if (FeatureChecker.isSuppressed()) {
            return;
        }

        StepRecord record = new StepRecord();
        record.timestamp = System.currentTimeMillis();
        record.type = action;

        StringBuilder description = new StringBuilder();
        // A null action would throw NullPointerException from this String switch.
        switch (action) {
            case "FRAGMENT_VIEW_CREATED":
            case "FRAGMENT_ATTACHED":
            case "FRAGMENT_DETACHED":
            case "FRAGMENT_STARTED":
            case "FRAGMENT_RESUMED":
            case "FRAGMENT_PAUSED":
            case "FRAGMENT_STOPPED":

                // Example: activityName "MainActivity", target "Home", action "FRAGMENT_PAUSED"
                // gives "In activity MainActivity: fragment Home was paused."
                description.append("In activity ")
                        .append(activityName).append(": fragment ")
                        .append(target)
                        .append(getAction());
                break;
            case "FRAGMENT_VISIBILITY_CHANGED":

                description.append("In activity ")
                        .append(activityName).append(": visibility of fragment ")
                        .append(target).append(" changed, ").append(visibility).append(".");
                break;
            case "OPEN_DIALOG":
                description.append("In container ")
                        .append(target).append(": dialog ")
                        .append(target).append(" was displayed.");
                break;
            // For an unrecognised action the description stays empty, but the record is still
            // stored with that type.
            default:
                break;
        }

        record.description = description.toString();
        record.name = target;
        record.firstDetail = null;
        record.secondDetail = null;
        // The trim runs before the add, so a list already holding 100 entries loses its oldest
        // entry first.
        owner.trimSteps();
        try {
            owner.steps.add(record);
        } catch (Exception e) {
            // A failed add is only logged, and the task ends without retrying.
            ErrorLogger.logError("Error while adding step to userTracking steps", "IBG-Core", e);
        }
    }

    /**
     * Returns the verb phrase appended after the fragment name. run calls this only for the seven
     * lifecycle actions, so the empty default is never used by run.
     */
    private String getAction() {
        switch (action) {
            case "FRAGMENT_ATTACHED":
                return " was attached.";
            case "FRAGMENT_VIEW_CREATED":
                return " was created.";
            case "FRAGMENT_STARTED":
                return " was started.";
            case "FRAGMENT_RESUMED":
                return " was resumed.";
            case "FRAGMENT_PAUSED":
                return " was paused.";
            case "FRAGMENT_DETACHED":
                return " was detached.";
            case "FRAGMENT_STOPPED":
                return " was stopped.";
            default:
                return "";
        }
    }
}
