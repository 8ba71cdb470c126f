package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CopyableThreadContextElement;

/** kotlinx-coroutines' context fold that asks whether any element must be copied for a new coroutine (the launch's name for it): true once one is. */
public final class StateEvent implements Function2<Boolean, CoroutineContext.Element, Boolean> {
    public static final StateEvent INSTANCE = new StateEvent();

    @Override
    public Boolean invoke(Boolean found, CoroutineContext.Element element) {
        return found || element instanceof CopyableThreadContextElement;
    }
}
