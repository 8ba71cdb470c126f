/*
 * Keeps a process-wide, bounded list of StepRecord entries for activity, application, dialog and
 * fragment events, and turns them into UserStep objects on request. The logging methods hand their
 * work to ExecutorHelper, so records are appended asynchronously, skipped while FeatureChecker
 * reports suppression, and each append is preceded by trimSteps. getSteps maps each stored type
 * string to a StepType when the list is read.
 */
package app.lifecycle;

import java.util.ArrayList;

import executor.ExecutorHelper;
import tracking.StepRecord;
import tracking.UserStep;
import valralin.ErrorLogger;
import screenshot.FeatureChecker;

public final class UserTracker {
    /**
     * Created on the first getInstance call; assigning this field directly bypasses that method's
     * locking.
     */
    public static UserTracker instance;
    /**
     * The initial capacity of 100 matches the threshold used by trimSteps.
     */
    public final ArrayList<StepRecord> steps = new ArrayList<>(100);

    /**
     * Builds a new list on each call. Null entries are skipped, and an entry that throws during
     * conversion is logged and left out, so the result can be shorter than steps.
     */
    public ArrayList<UserStep> getSteps() {
        ArrayList<UserStep> userSteps = new ArrayList<UserStep>();
        for (int i = 0; i < steps.size(); i++) {

            try {
                StepRecord step = steps.get(i);
                if (step == null) {
                    continue;
                }

                UserStep.StepType stepType = getStepType(step.type);

                UserStep userStep = new UserStep();
                userStep.description = step.description;
                userStep.timestamp = step.timestamp;
                userStep.type = stepType;

                // The step info repeats the mapped type and carries the record's two detail fields
                // and its name.
                userStep.stepInfo = new UserStep.StepInfo(stepType, step.firstDetail, step.secondDetail, step.name);
                userSteps.add(userStep);
            } catch (Exception e) {
                ErrorLogger.logError("Error while getting user tracking steps: ", "IBG-Core", e);
            }
        }

        return userSteps;
    }

    /**
     * Synchronized, so concurrent first calls through this method create only one instance.
     */
    public static synchronized UserTracker getInstance() {
        if (instance == null) {
            instance = new UserTracker();
        }
        return instance;
    }

    /**
     * Returns at once; the record is built and stored later on the executor.
     */
    public void logUserStep(final String target, final String action) {
        ExecutorHelper.execute(new Runnable() {
            @Override
            public final void run() {
                if (FeatureChecker.isSuppressed()) {
                    return;
                }
                StepRecord record = new StepRecord();
                record.timestamp = System.currentTimeMillis();
                record.type = action;

                StringBuilder description = new StringBuilder();
                switch (action) {
                    case "OPEN_DIALOG":
                        description.append("In container ")
                                .append(target).append(": dialog ")
                                .append(target).append(" was displayed.");
                        break;
                    case "ACTIVITY_CREATED":
                    case "APPLICATION_CREATED":
                    case "ACTIVITY_RESUMED":
                    case "ACTIVITY_STARTED":
                    case "ACTIVITY_DESTROYED":
                    case "ACTIVITY_PAUSED":
                    case "ACTIVITY_STOPPED":
                        // Example: target "MainActivity", action "ACTIVITY_RESUMED" gives
                        // "MainActivity was resumed." ACTIVITY_STOPPED reaches the last fallback
                        // and gives " was stopped."
                        description.append(target)
                                .append(action.equals("ACTIVITY_CREATED") || action.equals("APPLICATION_CREATED")
                                        ? " was created."
                                        : action.equals("ACTIVITY_STARTED")
                                        ? " was started."
                                        : action.equals("ACTIVITY_RESUMED")
                                        ? " was resumed."
                                        : action.equals("ACTIVITY_PAUSED")
                                        ? " was paused."
                                        : action.equals("ACTIVITY_DESTROYED")
                                        ? " was destroyed."
                                        : " was stopped.");
                        break;
                    // Other actions are stored with an empty description.
                    default:
                        break;
                }
                record.description = description.toString();
                record.name = target;
                record.firstDetail = null;
                record.secondDetail = null;

                // Trimming before the add keeps the oldest entry out once 100 are held.
                trimSteps();
                try {
                    steps.add(record);
                } catch (Exception e) {
                    ErrorLogger.logError("Error while adding step to userTracking steps", "IBG-Core", e);
                }
            }
        });
    }

    /**
     * The arguments are reordered for FragmentStepTask, whose constructor takes action before
     * target and activityName.
     */
    public void logFragmentStep(final String target, final String activityName, final String action) {
        ExecutorHelper.execute(new FragmentStepTask(this, action, target, activityName));
    }

    public void trimSteps() {

        // Removes only one entry, the oldest at index 0. The list stays at 100 only while each add
        // is preceded by this call.
        if (steps.size() >= 100) {
            try {
                steps.remove(0);
            } catch (Exception e) {
                ErrorLogger.logError("Error while removing step from userTracking steps", "IBG-Core", e);
            }
        }
    }

    /**
     * A null type maps to NOT_AVAILABLE, SHAKE to MOTION, and APPLICATION_CREATED to APPLICATION.
     * Any other unlisted string, such as "ACTIVITY_RESUMED" or "FRAGMENT_PAUSED", maps to VIEW.
     */
    private UserStep.StepType getStepType(String type) {
        if (type == null) {
            return UserStep.StepType.NOT_AVAILABLE;
        }
        switch (type) {
            case "LONG_PRESS":
                return UserStep.StepType.LONG_PRESS;
            case "PINCH":
                return UserStep.StepType.PINCH;
            case "DOUBLE_TAP":
                return UserStep.StepType.DOUBLE_TAP;
            case "TAP":
                return UserStep.StepType.TAP;
            case "SWIPE":
                return UserStep.StepType.SWIPE;
            case "SHAKE":
                return UserStep.StepType.MOTION;
            case "SCROLL":
                return UserStep.StepType.SCROLL;
            case "APPLICATION_CREATED":
                return UserStep.StepType.APPLICATION;
            default:
                return UserStep.StepType.VIEW;
        }
    }
}
