package n1;

/** Shrunk name of Glide's EncodeStrategy, as CoreUtils.kt returns it. */
public enum c_2 {
    SOURCE
}
