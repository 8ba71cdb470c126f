package com.instabug.library.internal.video;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for the bug-report SDK's screen-recording service: the device's recorder is not rebuilt, so it records nothing. */
public class ScreenRecordingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A recording event. */
    public static final class a_2 {
    }
}
