package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CopyableThreadContextElement;

/**
 * kotlinx-coroutines' context fold for a new coroutine's context (the launch's name for it): a
 * copyable element is merged with its match in the leftover context, which loses the match, or
 * copied for the child when there is none; any other element is added as it is.
 */
public final class ContextFunction implements Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    public final Ref.ObjectRef<CoroutineContext> leftover;

    public ContextFunction(Ref.ObjectRef leftover) {
        this.leftover = leftover;
    }

    @Override
    public CoroutineContext invoke(CoroutineContext result, CoroutineContext.Element element) {
        if (!(element instanceof CopyableThreadContextElement)) {
            return result.plus(element);
        }
        CopyableThreadContextElement<Object> copyable = (CopyableThreadContextElement<Object>) element;
        CoroutineContext.Element match = leftover.element.get(element.getKey());
        if (match == null) {
            // kotlinx copies a copyable element that has no match only when the context is for a
            // new coroutine, and otherwise keeps it unchanged; this fold always copies it.
            return result.plus(copyable.copyForChild());
        }
        leftover.element = leftover.element.minusKey(element.getKey());
        return result.plus(copyable.mergeForChild(match));
    }
}
