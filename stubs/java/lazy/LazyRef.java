package lazy;

import function.Producer;

/** Stand-in for Kotlin's lazy value under the name the shrinker gave it: produced once, on first read. */
public final class LazyRef<T> {
    public final Producer producer;
    public volatile boolean initialized;
    public T value;

    public LazyRef(Producer producer) {
        this.producer = producer;
    }

    @SuppressWarnings("unchecked")
    public synchronized T getValue() {
        if (!initialized) {
            value = (T) producer.invoke();
            initialized = true;
        }
        return value;
    }
}
