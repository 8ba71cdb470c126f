/*
 * Zero-argument Kotlin function that builds a Handler on the looper of the shared "PixelCopy"
 * thread. It serves as the initializer of PixelCopyThreads.handlerLazy.
 */
package app.screenshot;

import android.os.Handler;
import android.os.HandlerThread;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HandlerProvider extends Lambda implements Function0 {
    public static final HandlerProvider INSTANCE = new HandlerProvider();

    public HandlerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Reading this lazy value creates and starts the thread if needed, and
        // HandlerThread.getLooper waits until that started thread has prepared its looper.
        HandlerThread handlerThread = (HandlerThread) PixelCopyThreads.handlerThreadLazy.getValue();
        return new Handler(handlerThread.getLooper());
    }
}
