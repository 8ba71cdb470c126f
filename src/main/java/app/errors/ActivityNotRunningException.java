/*
 * Unchecked exception whose fixed message asks whether the activity is running.
 */
package app.errors;

public final class ActivityNotRunningException extends RuntimeException {

    public ActivityNotRunningException() {
        super("Is your activity running?");
    }
}
