package app.screenshot;

public final class PixelCopyThreads {
    public static final rl.e_2 handlerThreadLazy = new rl.e_2(HandlerThreadProvider.INSTANCE);
    /**
     * HandlerProvider reads handlerThreadLazy, so this Handler runs on the "PixelCopy" thread.
     */
    public static final rl.e_2 handlerLazy = new rl.e_2(HandlerProvider.INSTANCE);
}
