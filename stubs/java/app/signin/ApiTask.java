package app.signin;

/** Stand-in for play-services' API task: its kind. */
public abstract class ApiTask {
    public final int type;

    public ApiTask(int type) {
        this.type = type;
    }
}
