/*
 * Buffers log entries in memory and writes them in batches to the logs table. addLog appends to a
 * shared pending list and pushes a copy of it through a subject debounced by one second, so a
 * burst of calls leads to one write on the IO scheduler carrying every entry pending at the end of
 * the burst. Each write disposes the subscription, and the next addLog subscribes again.
 * forceInsertSuspendedLogs skips the debounce and writes whatever is pending at once, all under
 * the class lock.
 */
package logs;

import android.annotation.SuppressLint;
import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.db.Database;
import app.db.DatabaseManager;
import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import logging.InstabugLog;
import valralin.ErrorLogger;
import style.BackgroundTinter;

public final class LogDbWriter {
    /**
     * Created on the first addLog call, it emits cumulative snapshots of suspendedLogs rather than
     * single entries.
     */
    public static PublishSubject<List<LogTable.LogEntry>> logsSubject;
    /**
     * Holds entries added since the last insert. Entries are taken out of it before they are inserted.
     */
    public static final ArrayList<LogTable.LogEntry> suspendedLogs = new ArrayList<>();
    /**
     * Disposed after every insert, which is how addLog knows it must subscribe again.
     */
    public static DisposableObserver logsSubscription = null;

    public static synchronized void addLog(LogTable.LogEntry logEntry) {
        synchronized (LogDbWriter.class) {
            InstabugLog.d("IBG-Core", "inserting instabug logs to DB");
            if (logsSubject == null) {
                logsSubject = PublishSubject.create();
                subscribe();
            } else if (logsSubscription.isDisposed()) {
                subscribe();
            }
            ArrayList<LogTable.LogEntry> arrayList = suspendedLogs;
            arrayList.add(logEntry);
            // A copy is emitted so later additions and removals do not change a list already
            // handed to the observer; after three quick calls the last snapshot holds all three
            // entries.
            logsSubject.onNext(new ArrayList(arrayList));
        }
    }

    @SuppressLint({"ERADICATE_PARAMETER_NOT_NULLABLE"})
    public static synchronized void insertLogs(List<LogTable.LogEntry> list) {
        synchronized (LogDbWriter.class) {
            InstabugLog.d("IBG-Core", "inserting InstabugLogs to DB");
            Database database = DatabaseManager.getInstance().openDatabase();
            database.beginTransaction();
            try {
                for (LogTable.LogEntry logEntry : list) {
                    if (logEntry != null) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("log_message", logEntry.message);
                        int level = logEntry.level;
                        // A level of 0 leaves log_level unset in the row.
                        if (level != 0) {
                            contentValues.put("log_level", BackgroundTinter.convertLevel(level));
                        }
                        contentValues.put("log_date", String.valueOf(logEntry.date));
                        database.insert("instabug_logs", contentValues);
                    }
                }
                // Keeps only the 1000 newest log rows
                database.execSQL("DELETE FROM instabug_logs WHERE log_date IN (SELECT log_date FROM instabug_logs ORDER BY log_date DESC LIMIT -1 OFFSET 1000)");
                // Reached only when every insert and the trim succeed; otherwise endTransaction
                // rolls the batch back and the error is reported, not rethrown.
                database.setTransactionSuccessful();
            } catch (Exception e) {
                ErrorLogger.reportError("Error while inserting instabug logs to DB", "IBG-Core", e);
            } finally {
                database.endTransaction();
                database.close();
            }
            // Disposing here drops any snapshot still waiting in the debounce, but its entries
            // remain in suspendedLogs and go out with the next snapshot.
            DisposableObserver subscription = logsSubscription;
            if (subscription != null && !subscription.isDisposed()) {
                logsSubscription.dispose();
            }
        }
    }

    public static synchronized void forceInsertSuspendedLogs() {
        synchronized (LogDbWriter.class) {
            InstabugLog.d("IBG-Core", "forceInsertSuspendedLogs");
            DisposableObserver subscription = logsSubscription;
            // Disposing first stops a pending debounced emission from inserting the same entries a
            // second time.
            if (subscription != null && !subscription.isDisposed()) {
                logsSubscription.dispose();
            }
            ArrayList<LogTable.LogEntry> arrayList = new ArrayList<>(suspendedLogs);
            suspendedLogs.clear();
            insertLogs(arrayList);
        }
    }

    public static void subscribe() {
        // debounce waits for one quiet second and passes on only the latest snapshot.
        Observable<List<LogTable.LogEntry>> observable = logsSubject.debounce(1L, TimeUnit.SECONDS).observeOn(Schedulers.io());
        DisposableObserver observer = new DisposableObserver() {
            @Override
            public final void onNext(Object o) {
                List<LogTable.LogEntry> entries = (List<LogTable.LogEntry>) o;
                try {
                    synchronized (LogDbWriter.class) {
                        // Removal and insert happen under the lock, so entries added meanwhile
                        // stay in the list for the next snapshot.
                        LogDbWriter.suspendedLogs.removeAll(entries);
                        LogDbWriter.insertLogs(entries);
                    }
                } catch (IllegalStateException e) {
                    InstabugLog.e("IBG-Core", "couldn't insert the latest logs due to " + e.getMessage());
                    ErrorLogger.reportNonFatal("couldn't insert the latest SDK logs due to " + e.getMessage(), e);
                }
            }

            @Override
            public final void onError(Throwable th) {
                InstabugLog.e("IBG-Core", "couldn't insert the latest SDK logs");
                ErrorLogger.reportNonFatal("couldn't insert the latest SDK logs due to " + th.getMessage(), th);
            }

            @Override
            public final void onComplete() {
            }
        };
        observable.subscribe(observer);
        logsSubscription = observer;
    }
}
