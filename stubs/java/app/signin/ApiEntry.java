package app.signin;

/** Stand-in for play-services' connected-API entry a task asks about (sign-in is not rebuilt). */
public final class ApiEntry {
    public final b7.a_2 api;

    public ApiEntry(b7.a_2 api) {
        this.api = api;
    }
}
