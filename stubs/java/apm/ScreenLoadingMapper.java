package apm;

import model.ScreenLoadingTrace;

/** Stand-in for the bug-report SDK's mapper of screen-loading timestamps (the SDK is not served by a registry). */
public interface ScreenLoadingMapper {
    ScreenLoadingTrace map(long startTime, long[] timestamps);
}
