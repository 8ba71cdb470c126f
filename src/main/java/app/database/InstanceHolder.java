/*
 * Holds a static shared instance that reset sets back to null under the class lock.
 */
package app.database;

import android.annotation.SuppressLint;

public final class InstanceHolder {
    public static InstanceHolder instance;
    @SuppressLint("ERADICATE_FIELD_NOT_NULLABLE")
    public static synchronized void reset() {
        // Clears the shared instance
        instance = null;
    }
    public final synchronized void sync() {
    }
}
