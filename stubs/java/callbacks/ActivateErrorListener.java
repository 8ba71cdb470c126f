package callbacks;

import kotlin.jvm.functions.Function2;

/** Kotlin's two-argument function type under the name the survey SDK's coroutine launch is given a suspend block as: invoke(scope, continuation). */
public interface ActivateErrorListener extends Function2<Object, Object, Object> {
}
