package model;

/** Stand-in for the bug-report SDK's report that a notification sends (the SDK is not served by a registry). */
public class Report {
}
