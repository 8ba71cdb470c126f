package function;

/** Stand-in for Kotlin's Function0 under the name the shrinker gave it. */
public interface Producer {
    Object invoke();
}
