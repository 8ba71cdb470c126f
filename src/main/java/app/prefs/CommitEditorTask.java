/*
 * Runnable that commits the editor wrapped by a PreferencesEditor, synchronously, when run.
 */
package app.prefs;

public final class CommitEditorTask implements Runnable {

    public final PreferencesEditor owner;

    public CommitEditorTask(PreferencesEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.editor.commit();
    }

}
