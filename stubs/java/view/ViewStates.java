package view;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/** Stand-in for the bug-report SDK's copy of AndroidX's ViewCompat: hands on to it. */
public final class ViewStates {
    public static final WeakHashMap<View, ViewPropertyState> propertyStates = new WeakHashMap<>();

    public static final class Elevation {
        public static float getElevation(View view) {
            return ViewCompat.getElevation(view);
        }
    }
}
