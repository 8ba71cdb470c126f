package gestures;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReferenceArray;

import app.runner.Controller;
import invocation.GestureType;

/** Stand-in for the bug-report SDK's invocation gestures (no registry serves the SDK): keeps the gestures the app chose and their controllers. */
public final class GestureConfig {
    public static GestureConfig instance;

    public final GestureSettings settings = new GestureSettings();
    public final AtomicBoolean enabled = new AtomicBoolean(true);
    public AtomicReferenceArray<Controller> controllers;
    public GestureType[] gestureTypes;

    public static synchronized GestureConfig getInstance() {
        if (instance == null) {
            instance = new GestureConfig();
        }
        return instance;
    }

    public GestureType[] getGestureTypes() {
        return gestureTypes;
    }

    public void setup(GestureType[] types) {
        gestureTypes = types;
    }

    public void reset() {
        stop();
        controllers = null;
        gestureTypes = null;
    }

    public void stop() {
        AtomicReferenceArray<Controller> current = controllers;
        if (current == null) return;
        for (int i = 0; i < current.length(); i++) {
            Controller controller = current.get(i);
            if (controller != null && controller.isRunning()) controller.stop();
        }
    }

    /** Restarts the running controllers so they pick up changed settings. */
    public void reload() {
        AtomicReferenceArray<Controller> current = controllers;
        if (current == null) return;
        for (int i = 0; i < current.length(); i++) {
            Controller controller = current.get(i);
            if (controller != null && controller.isRunning()) {
                controller.stop();
                controller.start();
            }
        }
    }
}
