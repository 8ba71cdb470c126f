/*
 * Sends one batch of sessions and, on success, marks each of the batch's sessions in session_table
 * with the new sync_status. run takes the IDs from the batch, builds a request from the batch's
 * JSON, and sends it through the owner's sender NetworkManager, wrapped in a
 * DelegatingResponseCallback. The success callback updates rows one by one, then records the IDs
 * in SyncedSessionIds. Errors are only logged, so a failed batch leaves its rows untouched.
 */
package app.session.sync;

import android.content.ContentValues;

import app.db.Database;
import app.db.DatabaseManager;

import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.model.session.SessionsBatchDTO;
import com.instabug.library.networkv2.RequestResponse;

import java.util.List;

import lombok.RequiredArgsConstructor;

import network.FeaturesRequest;

import valralin.ErrorLogger;

@RequiredArgsConstructor
public final class SessionBatchSyncTask implements Runnable {

    public final SessionSyncer owner;
    public final SessionsBatchDTO batch;

    @Override
    public void run() {
        // ids of the batch's sessions, marked as synced once the request succeeds
        final List<String> ids = SessionMapper.toIDs(batch);

        // The sender is read from the owner each time the task runs, so it must be set by then.
        final SessionBatchSender initiator = owner.sender;

        final FeaturesRequest.FeaturesCallback<RequestResponse, Throwable> resultCallback = new FeaturesRequest.FeaturesCallback<RequestResponse, Throwable>() {

            @Override
            public void onSuccess(RequestResponse requestResponse) {

                SessionSyncer.log("Synced a batch of " + batch.getSessions().size() + " session/s.");

                // Opens and closes the database once per ID; an empty batch touches no row, but
                // SyncedSessionIds still receives the empty list.
                for (String id : ids) {
                    Database db = DatabaseManager.getInstance().openDatabase();
                    ContentValues values = new ContentValues();
                    values.put("sync_status", Integer.valueOf(2));
                    try {
                        db.update("session_table", values, "session_id = ? ", new String[]{id});
                    } finally {
                        db.close();
                    }
                }

                // Reached only after every row update; an exception from an update skips this.
                SyncedSessionIds.set(ids);
            }

            @Override
            public void onError(Throwable throwable) {
                ErrorLogger.logError("Error: " + throwable.getMessage() + " while syncing sessions", throwable);
            }
        };

        // create the request
        final FeaturesRequest request = SessionMapper.toRequest(SessionMapper.toJson(batch));
        initiator.networkManager.doRequestOnSameThread(1, request, new DelegatingResponseCallback(resultCallback));
    }
}
