/*
 * Generic callback that carries the chooser's outcome as a single value of whatever type the
 * caller picks.
 */
package app.callback;

/**
 * Result of the image source chooser (camera, gallery or cancel).
 */
public interface ImageSourceListener<T> {
    void onResult(T result);
}
