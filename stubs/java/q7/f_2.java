package q7;

/** Shrunk name of play-services' queued API call. */
public interface f_2 {
}
