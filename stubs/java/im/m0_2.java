package im;

import java.util.concurrent.Executor;

/** Shrunk name of kotlinx.coroutines' DispatcherExecutor (internal there): an executor backed by a coroutine dispatcher. */
public interface m0_2 extends Executor {
}
