package im;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/** Shrunk name of kotlinx.coroutines' ExecutorCoroutineDispatcherImpl (internal there): the dispatcher of an executor. */
public final class u0_2 {
    public final CoroutineDispatcher dispatcher;

    public u0_2(Executor executor) {
        dispatcher = ExecutorsKt.from(executor);
    }
}
