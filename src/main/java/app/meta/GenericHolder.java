package app.meta;

/**
 * Empty abstract base class carrying two type parameters.
 */
public abstract class GenericHolder<T, V> {
}
