package recording;

import app.capture.FileListTask;

/** Stand-in for the bug-report SDK's screen-recording manager (no screen is recorded here): whether a recording is on and the task that lists its files; stop ends it. */
public final class RecordingManager {
    public static RecordingManager instance;
    public boolean active;
    public FileListTask task;

    public static synchronized RecordingManager getInstance() {
        if (instance == null) {
            instance = new RecordingManager();
        }
        return instance;
    }

    public void stop() {
        active = false;
    }
}
