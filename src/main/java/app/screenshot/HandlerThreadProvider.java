package app.screenshot;

import android.os.HandlerThread;

import bm.i;

public final class HandlerThreadProvider extends i implements am.a_2 {
    public static final HandlerThreadProvider INSTANCE = new HandlerThreadProvider();

    public HandlerThreadProvider() {
        super(0);
    }

    /**
     * The thread is started before it is returned, so getLooper callers can obtain its looper.
     */
    @Override
    public final Object a() {
        Thread handlerThread = new HandlerThread("PixelCopy");
        handlerThread.start();
        return handlerThread;
    }
}
