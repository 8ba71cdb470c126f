package screenrecording;

import java.io.File;

/** Stand-in for the bug-report SDK's screen recorder (no screen is recorded here): its session keeps the last video file, and a recording is there while it does. */
public final class ScreenRecorder {
    public static ScreenRecorder instance;
    public final Session session = new Session();

    public static final class Session {
        public File videoFile;
    }

    public static synchronized ScreenRecorder getInstance() {
        if (instance == null) {
            instance = new ScreenRecorder();
        }
        return instance;
    }

    public static boolean isRecordingAvailable() {
        return getInstance().session.videoFile != null;
    }
}
