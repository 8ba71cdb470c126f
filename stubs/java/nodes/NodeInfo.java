package nodes;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** Stand-in for the bug-report SDK's copy of AndroidX's AccessibilityNodeInfoCompat: wraps it. */
public final class NodeInfo {
    public final AccessibilityNodeInfoCompat info;
    public final AccessibilityNodeInfo nodeInfo;

    public NodeInfo(AccessibilityNodeInfoCompat info) {
        this.info = info;
        this.nodeInfo = info.unwrap();
    }

    public void setContentDescription(CharSequence description) {
        info.setContentDescription(description);
    }
}
