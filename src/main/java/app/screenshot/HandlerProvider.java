package app.screenshot;

import android.os.Handler;
import android.os.HandlerThread;

import bm.i;

public final class HandlerProvider extends i implements am.a_2 {
    public static final HandlerProvider INSTANCE = new HandlerProvider();

    public HandlerProvider() {
        super(0);
    }

    /**
     * Builds a Handler on the "PixelCopy" thread's looper. getLooper waits until that started
     * thread has prepared its looper.
     */
    @Override
    public final Object a() {
        HandlerThread handlerThread = (HandlerThread) ((rl.e_2) PixelCopyThreads.handlerThreadLazy).a();
        return new Handler(handlerThread.getLooper());
    }
}
