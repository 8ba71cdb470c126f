package coroutines;

import java.util.concurrent.atomic.AtomicLong;

import kotlinx.coroutines.DebugKt;

/** kotlinx-coroutines' debug settings under the names the survey SDK's coroutine launch reads: whether debugging is on and the coroutine id counter. */
public final class CoroutineDebug {
    public static final boolean enabled = DebugKt.getDEBUG();
    public static final AtomicLong idCounter = DebugKt.getCOROUTINE_ID();

    private CoroutineDebug() {
    }
}
