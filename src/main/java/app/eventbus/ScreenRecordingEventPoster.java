/*
 * Bus for ScreenRecordingService.a_2 events; getInstance creates the shared instance when its
 * static field is null, then returns it.
 */
package app.eventbus;

import com.instabug.library.internal.video.ScreenRecordingService;

public final class ScreenRecordingEventPoster extends EventBus<ScreenRecordingService.a_2> {
    public static ScreenRecordingEventPoster instance;

    public static ScreenRecordingEventPoster getInstance() {
        if (instance == null) {
            instance = new ScreenRecordingEventPoster();
        }

        return instance;
    }
}
