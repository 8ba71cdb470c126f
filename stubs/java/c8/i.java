package c8;

import com.google.android.gms.tasks.Task;

/** Shrunk name of play-services' Task (only named as a parameter type). */
public abstract class i<T> extends Task<T> {
}
