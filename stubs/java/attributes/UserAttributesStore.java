package attributes;

import android.content.ContentValues;

import app.db.Database;
import app.db.DatabaseManager;
import model.UserAttributes;

/** Stand-in for the bug-report SDK's user attribute rows: their columns and the update of an existing row. */
public final class UserAttributesStore {
    public static ContentValues toContentValues(UserAttributes attribute) {
        ContentValues values = new ContentValues();
        values.put("key", attribute.key);
        values.put("value", attribute.value);
        values.put("uuid", attribute.uuid);
        values.put("is_anonymous", attribute.isAnonymous);
        values.put("type", attribute.type);
        return values;
    }

    public static void update(UserAttributes attribute) {
        Database database = DatabaseManager.getInstance().openDatabase();
        try {
            database.update("user_attributes_table", toContentValues(attribute), "key = ? AND uuid = ?", new String[]{attribute.key, attribute.uuid});
        } finally {
            database.close();
        }
    }
}
