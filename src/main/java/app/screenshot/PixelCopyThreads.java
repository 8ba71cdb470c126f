/*
 * Holds two lazily built values, the started "PixelCopy" HandlerThread and a Handler on its
 * looper. Kotlin's default lazy is synchronized, so each one is built once, on first access.
 */
package app.screenshot;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PixelCopyThreads {
    public static final Lazy handlerThreadLazy = LazyKt.lazy(HandlerThreadProvider.INSTANCE);
    public static final Lazy handlerLazy = LazyKt.lazy(HandlerProvider.INSTANCE);
}
