package compat;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Stand-in for the bug-report SDK's copy of AndroidX's ViewCompat: hands on to it. */
public final class ViewSupport {
    public static void setAccessibilityDelegate(View view, AccessibilityDelegateBase delegate) {
        ViewCompat.setAccessibilityDelegate(view, delegate);
    }
}
