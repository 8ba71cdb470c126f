package platform;

/** Kotlin's platform implementations under the survey SDK's name: IMPLEMENTATION.addSuppressed hands on to Throwable.addSuppressed. */
public class Platform {
    public static final Platform IMPLEMENTATION = new Platform();

    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
