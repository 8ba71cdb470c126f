package pg;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for a database migration interface of an SDK that the shrinker merged into app classes: g(db) migrates, p(version) is told the version. */
public interface b_2 {
    void g(SQLiteDatabase db);

    void p(int version);
}
