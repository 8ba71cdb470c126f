/*
 * Writes one user's attributes row inside a transaction, inserting it or, if the insert returns
 * -1, updating the existing row. Locking on the store class serializes these writes across
 * threads.
 */
package actions;

import app.db.Database;
import app.db.DatabaseManager;
import model.UserAttributes;
import attributes.UserAttributesStore;

public final class EnsureUserAttributesAction implements Action {

    private final UserAttributes user;

    public EnsureUserAttributesAction(final UserAttributes user) {
        this.user = user;
    }

    @Override
    public void run() {
        final UserAttributes user = this.user;
        synchronized (UserAttributesStore.class) {
            final Database database = DatabaseManager.getInstance().openDatabase();
            database.beginTransaction();
            try {
                // Falls back to an update when the row could not be inserted
                if (database.insert("user_attributes_table", UserAttributesStore.toContentValues(user)) == -1L) {
                    UserAttributesStore.update(user);
                }
                // The transaction is marked successful only when no exception was thrown. The
                // finally block still ends the transaction and closes the database either way.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                database.close();
            }
        }
    }

}
