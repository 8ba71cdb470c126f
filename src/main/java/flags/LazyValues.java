/*
 * Holds one lazily computed default value. The first read of defaultValue's value takes
 * DefaultsProvider.value, and later reads return that same stored result.
 */
package flags;

import defaults.DefaultsProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyValues {

    public static final LazyValues INSTANCE = new LazyValues();

    public static final Lazy defaultValue;

    /**
     * The no-argument function that lazy runs once to produce the value.
     */
    public static final class Initializer extends Lambda implements Function0 {
        public static final Initializer INSTANCE = new Initializer();

        public Initializer() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            return DefaultsProvider.value;
        }
    }

    static {
        // Kotlin's lazy defaults to synchronized mode, so the initializer runs at most once.
        Initializer initializer = Initializer.INSTANCE;
        // The initializer is given to lazy, so the value is not read during class initialization.
        defaultValue = LazyKt.lazy(initializer);
    }
}
