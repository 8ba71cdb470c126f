package function;

/** Stand-in for Kotlin's Lambda base under the name the shrinker gave it: a function of that many arguments. */
public abstract class FunctionBase {
    public final int arity;

    public FunctionBase(int arity) {
        this.arity = arity;
    }
}
