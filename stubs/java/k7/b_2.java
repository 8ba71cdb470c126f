package k7;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Shrunk name of play-services' IObjectWrapper. */
public interface b_2 extends IObjectWrapper {
}
