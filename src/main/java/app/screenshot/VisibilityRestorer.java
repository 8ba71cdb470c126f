/*
 * Runnable that sets each view in the map back to the visibility stored for it. A null or empty
 * map does nothing, keys must be Views, and values must be Integer visibility codes.
 */
package app.screenshot;

import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class VisibilityRestorer implements Runnable {
    public final HashMap viewVisibilities;

    public VisibilityRestorer(HashMap hashMap) {
        this.viewVisibilities = hashMap;
    }

    @Override
    public final void run() {
        HashMap hashMap = this.viewVisibilities;
        if (hashMap != null && hashMap.size() != 0) {
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                View view = (View) entry.getKey();
                // Unboxing the value throws NullPointerException if a view was stored with a null
                // visibility.
                view.setVisibility(((Integer) entry.getValue()).intValue());
            }
        }
    }
}
