package k1;

/** Shrunk name of the context Glide hands a transformation; the copies only pass it on. */
public interface d_2 {
}
