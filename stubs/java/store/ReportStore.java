package store;

import java.util.ArrayList;

import model.Report;

/** Stand-in for the bug-report SDK's store of reports waiting to be sent (the SDK is not served by a registry). */
public final class ReportStore {
    public static final ArrayList<Report> reports = new ArrayList<>();

    public static ArrayList<Report> getAll() {
        return reports;
    }
}
