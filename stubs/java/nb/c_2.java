package nb;

/** Stand-in for an SDK task interface the shrinker merged into CoreUtils: run() gives its value. */
public interface c_2 {
    Object run();
}
