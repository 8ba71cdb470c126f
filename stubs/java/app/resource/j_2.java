package app.resource;

/** Shrunk name of Glide's ResourceEncoder, which the tree holds as ResourceEncoder. */
public interface j_2<T> extends ResourceEncoder<T> {
}
