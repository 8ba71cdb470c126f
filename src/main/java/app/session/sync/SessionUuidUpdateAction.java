/*
 * Sets a new uuid on every session row whose uuid equals the old value, inside one transaction,
 * then signals the orchestrator callback.
 */
package app.session.sync;

import android.content.ContentValues;

import app.db.Database;
import app.db.DatabaseManager;
import orchestration.ActionOrchestrator;
import orchestration.ActionOrchestrator.Action;

public final class SessionUuidUpdateAction implements Action {

    public final String uuid;
    public final String oldUuid;

    public SessionUuidUpdateAction(String uuid, String oldUuid) {
        this.uuid = uuid;
        this.oldUuid = oldUuid;
    }

    @Override
    public void execute(ActionOrchestrator.Callback callback) {
        final Database db = DatabaseManager.getInstance().openDatabase();

        final ContentValues values = new ContentValues();
        values.put("uuid", uuid);

        final String[] whereArgs = {oldUuid};

        try {
            db.beginTransaction();
            // Zero matching rows is not an error; the transaction still commits and the callback
            // still runs.
            db.update("session_table", values, "uuid = ? ", whereArgs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }

        // Reached only when no exception escapes the update or transaction calls.
        callback.onComplete();
    }
}
