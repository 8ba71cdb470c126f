/*
 * Zero-argument Kotlin function that creates and starts the "PixelCopy" HandlerThread. It serves
 * as the initializer behind PixelCopyThreads.handlerThreadLazy.
 */
package app.screenshot;

import android.os.HandlerThread;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HandlerThreadProvider extends Lambda implements Function0 {
    public static final HandlerThreadProvider INSTANCE = new HandlerThreadProvider();

    public HandlerThreadProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Thread handlerThread = new HandlerThread("PixelCopy");
        // The thread must be started before it is returned, because HandlerProvider asks it for a
        // looper, which exists only after the start.
        handlerThread.start();
        return handlerThread;
    }
}
