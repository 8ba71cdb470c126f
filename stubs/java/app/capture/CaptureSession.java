package app.capture;

/** Stand-in for the bug-report SDK's user-steps recorder (no registry serves the SDK): adds events to the current step. */
public final class CaptureSession {
    public static CaptureSession instance;

    public final StepStore stepStore = new StepStore();
    public int savedSteps;

    public static synchronized CaptureSession getInstance() {
        if (instance == null) {
            instance = new CaptureSession();
        }
        return instance;
    }

    public void addStep(UserEventQueue step, String category, String action, String label, String value) {
        if (step != null) {
            step.addEvent(new UserEvent(action, value != null ? label + " " + value : label, category));
        }
    }

    public void addKeyboardEvent(UserEventQueue step, boolean open) {
        if (step != null) {
            step.addEvent(new UserEvent(open ? "OPEN_KEYBOARD" : "CLOSE_KEYBOARD", null, null));
        }
    }

    public void addUserEvent(String type, String message, String view) {
        addStep(stepStore.current(), view, type, message, null);
    }

    /** Counts a step whose screenshot was handled. */
    public static void onStepSaved(CaptureSession session) {
        synchronized (session) {
            session.savedSteps++;
        }
    }

    /** The step the user is on. */
    public static final class StepStore {
        public volatile UserEventQueue step;

        public UserEventQueue current() {
            return step;
        }
    }
}
