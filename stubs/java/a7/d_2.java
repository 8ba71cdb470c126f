package a7;

import com.google.android.gms.common.Feature;

/** Shrunk name of play-services' Feature: wraps the served class. */
public final class d_2 {
    public final Feature feature;

    public d_2(Feature feature) {
        this.feature = feature;
    }
}
