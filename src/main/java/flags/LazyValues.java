package flags;

import defaults.DefaultsProvider;
import function.FunctionBase;
import function.Producer;
import lazy.LazyRef;

public final class LazyValues {

    public static final LazyValues INSTANCE = new LazyValues();

    public static final LazyRef defaultValue;

    /**
     * Reads DefaultsProvider.value each time it is invoked.
     */
    public static final class Initializer extends FunctionBase implements Producer {
        public static final Initializer INSTANCE = new Initializer();

        public Initializer() {
            super(0);
        }

        @Override // function.Producer
        public final Object invoke() {
            return DefaultsProvider.value;
        }
    }

    static {
        Initializer initializer = Initializer.INSTANCE;
        // The producer is given to LazyRef, so the value is not read during class initialization.
        defaultValue = new LazyRef<>(initializer);
    }
}
