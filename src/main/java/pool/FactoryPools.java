/*
 * Object pools built on androidx SimplePool that create a fresh object from a Factory whenever the
 * pool is empty. acquire marks a Poolable object as in use by clearing isReleased on its state
 * verifier. release sets that flag, runs the Resetter and hands the object back to the SimplePool,
 * which holds at most the size given to build.
 */
package pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

public final class FactoryPools {
    /**
     * Shared resetter that leaves objects unchanged; build can cast it to any type because reset
     * never touches its argument.
     */
    public static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    public interface Poolable {
        StateVerifier.DefaultStateVerifier getState();
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public static final class FactoryPool<T> implements Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pool<T> delegate;

        public FactoryPool(SimplePool<T> delegate, Factory<T> factory,
                    Resetter<T> resetter) {
            this.delegate = delegate;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = delegate.acquire();

            // An empty delegate returns null, so the factory makes a new object; the verbose line
            // is written only when that level is enabled for the FactoryPools tag.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getState().isReleased = false;
            }
            return result;
        }

        @SuppressWarnings({"rawtypes", "unchecked"})
        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getState().isReleased = true;
            }
            // The object is reset before the delegate takes it back; a full SimplePool returns
            // false and drops it, though it stays marked released.
            resetter.reset(instance);
            return delegate.release(instance);
        }
    }

    /**
     * Creates a pool of the given size that uses the given factory to create new objects
     * when it is empty. Released objects are not reset.
     */
    @SuppressWarnings("unchecked")
    public static <T> FactoryPool<T> build(int size, Factory<T> factory) {
        return new FactoryPool<>(new SimplePool<T>(size), factory, (Resetter<T>) NO_OP_RESETTER);
    }
}
