package c8;

/** Shrunk name of play-services' Continuation as the shrinker merged it: c(task) = then(task). */
public interface a_2 {
    Object c(i task);
}
