package c8;

/** Shrunk name of play-services' OnSuccessListener as the shrinker merged it: c(result) = onSuccess(result). */
public interface f_2 {
    void c(Object result);
}
