/*
 * Holds the ScreenState subscription that BugReportConsumer disposes after handling an event.
 */
package app.reporting;

import observers.ScreenState;

public final class ReportingHolder {
    public ScreenState disposable;
    public static ReportingHolder instance;
}
