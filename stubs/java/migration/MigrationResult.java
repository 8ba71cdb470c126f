package migration;

import android.content.SharedPreferences;

/** Stand-in for the bug-report SDK's migration result (the SDK is not served by a registry): the migration's status and the editor it wrote with. */
public class MigrationResult {
    public final int status;
    public final SharedPreferences.Editor editor;

    public MigrationResult(int status, SharedPreferences.Editor editor) {
        this.status = status;
        this.editor = editor;
    }
}
