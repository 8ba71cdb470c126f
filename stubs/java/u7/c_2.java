package u7;

/** Shrunk name of play-services' Result. */
public interface c_2 {
}
