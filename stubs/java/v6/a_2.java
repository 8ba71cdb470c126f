package v6;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.util.PriorityMapping;

/** Shrunk name of datatransport's PriorityMapping: b(value) = valueOf. */
public final class a_2 {
    private a_2() {
    }

    public static Priority b(int value) {
        return PriorityMapping.valueOf(value);
    }
}
