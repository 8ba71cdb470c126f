/*
 * Declares one no-argument, no-result callback for state changes.
 */
package app.core2;

public interface SdkCallback {
    void onStateChanged();
}
