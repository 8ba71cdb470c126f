package bm;

/** Shrunk name of Kotlin's Lambda base class (kotlin.jvm.internal.Lambda): the constructor takes the arity. */
public abstract class i<R> extends kotlin.jvm.internal.Lambda<R> {
    public i(int arity) {
        super(arity);
    }
}
