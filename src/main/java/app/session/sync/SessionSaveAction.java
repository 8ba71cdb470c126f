/*
 * Saves one session row as an upsert inside a transaction. It tries an insert, and when the insert
 * returns -1 it updates the row whose session_id matches the entity id instead. The transaction is
 * ended and the database closed in a finally block. The orchestrator callback is signalled after
 * that.
 */
package app.session.sync;

import android.content.ContentValues;

import app.db.Database;
import app.db.DatabaseManager;
import orchestration.ActionOrchestrator;
import orchestration.ActionOrchestrator.Action;

import com.instabug.library.model.session.SessionLocalEntity;
import com.instabug.library.model.session.SessionMapper;

public final class SessionSaveAction implements Action {

    public final SessionLocalEntity session;

    public SessionSaveAction(SessionLocalEntity session) {
        this.session = session;
    }

    @Override
    public void execute(ActionOrchestrator.Callback callback) {
        final ContentValues values = SessionMapper.toContentValues(session);
        Database db = DatabaseManager.getInstance().openDatabase();

        try {
            db.beginTransaction();
            // insert, or update the existing row when the insert fails
            if (db.insert("session_table", values) == -1) {
                db.update("session_table", values, "session_id = ? ", new String[]{String.valueOf(session.getId())});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }

        // Not reached if the insert, update or transaction calls throw, so the orchestrator is not
        // told of completion in that case.
        callback.onComplete();
    }
}
