package ci;

import android.database.sqlite.SQLiteDatabase;

/** Helper the shrinker outlined here: d(db, statements...) runs each statement in order. */
public final class c_2 {
    private c_2() {
    }

    public static void d(SQLiteDatabase db, String... statements) {
        for (String statement : statements) {
            db.execSQL(statement);
        }
    }
}
