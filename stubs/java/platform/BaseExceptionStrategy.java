package platform;

/** Stand-in for the bug-report SDK's fallback for joining a suppressed exception where the platform cannot: the second is dropped. */
public class BaseExceptionStrategy {
    public void handle(Throwable cause, Throwable exception) {
    }
}
