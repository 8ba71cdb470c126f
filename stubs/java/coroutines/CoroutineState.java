package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

/** kotlinx-coroutines' launched coroutine under the survey SDK's name (kotlinx keeps its own private): context = its context, resume(result) = resumeWith. */
public class CoroutineState<T> extends AbstractCoroutine<T> {
    public final CoroutineContext context;

    public CoroutineState(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
        context = getContext();
    }

    public void resume(Object result) {
        resumeWith(result);
    }
}
