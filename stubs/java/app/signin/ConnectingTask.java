package app.signin;

/** Stand-in for play-services' connecting step: work done under the client's lock. */
public abstract class ConnectingTask extends LockedTask {
    public ConnectingTask(ConnectingState state) {
        super(state);
    }
}
