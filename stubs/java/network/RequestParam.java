package network;

/** Stand-in for the bug-report SDK's request parameter or header: a key and its value. */
public class RequestParam<T> {
    public final String key;
    public final T value;

    public RequestParam(String key, T value) {
        this.key = key;
        this.value = value;
    }
}
