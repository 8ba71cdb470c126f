/*
 * Checked exception carrying one fixed message about an unavailable bitmap observable.
 */
package app.errors;

public final class BitmapUnavailableException extends Exception {

    public BitmapUnavailableException() {
        super("Observable of bitmap is null due to IllegalArgumentException or OutOfMemoryError");
    }
}
