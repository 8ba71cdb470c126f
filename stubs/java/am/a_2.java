package am;

import kotlin.jvm.functions.Function0;

/** Shrunk name of Kotlin's Function0: a() = invoke(). */
public interface a_2<R> extends Function0<R> {
    R a();

    @Override
    default R invoke() {
        return a();
    }
}
