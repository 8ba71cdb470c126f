/*
 * Reports whether crash reporting is enabled, logging the feature state under the IBG-CR tag; any
 * state other than ENABLED counts as off.
 */
package reporting;

import core.Feature;

import screenshot.FeatureChecker;

import ti.a_2;

public final class CrashReportingState {

    public static boolean isCrashReportingEnabled() {
        Feature feature = Feature.CRASH_REPORTING;
        a_2.i("IBG-CR", "isCrashReportingEnabled ? " + FeatureChecker.getFeatureState(feature));
        return FeatureChecker.getFeatureState(feature) == Feature.FeatureState.ENABLED;
    }
}
