/*
 * Owns a NetworkManager, created in the constructor, that SessionBatchSyncTask reads to send
 * session batches.
 */
package app.session.sync;

import app.meta.GenericHolder;

import com.instabug.library.model.session.SessionsBatchDTO;
import com.instabug.library.networkv2.NetworkManager;

public final class SessionBatchSender extends GenericHolder<SessionsBatchDTO, Void> {

    public static SessionBatchSender instance;

    public final NetworkManager networkManager;

    public SessionBatchSender() {
        networkManager = new NetworkManager();
    }
}
