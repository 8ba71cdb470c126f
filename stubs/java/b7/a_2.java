package b7;

/** Shrunk name of play-services' Api: an API a client connects to; c_2 = its options. */
public class a_2 {
    public final String name;

    public a_2(String name) {
        this.name = name;
    }

    /** Shrunk name of Api.ApiOptions. */
    public interface c_2 {
    }
}
