/*
 * Carries no state: any two EventParam instances compare equal and all hash to -1, so EventBatch
 * objects with the same number of non-null items compare equal.
 */
package event.log;

import android.annotation.SuppressLint;

public final class EventParam {
    @Override
    @SuppressLint({"NP_METHOD_PARAMETER_TIGHTENS_ANNOTATION"})
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof EventParam) {
            EventParam eventParam = (EventParam) obj;
            if ("null".equals("null") && "null".equals("null")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -1;
    }
}
