/*
 * Contract for sending a list of entries and reporting the result through a callback.
 */
package nonfatal;

import valralin.ValraLinSyncCallback;

import java.util.List;

public interface ValraLinSyncer {
    void syncValraLin(List list, ValraLinSyncCallback valraLinSyncCallback);
}
