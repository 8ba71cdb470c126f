/*
 * Declares bug report storage: setup, insert returning a long, listing all, removal by id and
 * clearing.
 */
package repository;

import android.content.Context;

import java.util.ArrayList;

import model.BugReport;

public interface ReportRepository<T> {
    void init();

    void remove(String id);

    ArrayList getAll(Context context);

    void clear();

    long insert(BugReport report);
}
