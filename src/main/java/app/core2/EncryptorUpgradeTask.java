/*
 * Cleans up after an encryptor upgrade. It deletes every file in the located directory whose path
 * the name matcher accepts, then sets the first-run-after-updating-encryptor preference to false.
 * Nothing happens without an app context.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;

import app.settings.PreferencesManager;
import files.FileNameMatcher;
import files.FileUtils;
import media.FileLocator;
import provider.InstanceProvider;

public final class EncryptorUpgradeTask implements Runnable {
    public final CoreController core;

    public EncryptorUpgradeTask(CoreController core) {
        this.core = core;
    }

    @Override
    public void run() {
        Context context = AppContext.context;
        if (context == null) return;

        ArrayList<File> listFiles =
                (ArrayList<File>) FileUtils.listFiles(FileLocator.getDirectory(context));
        for (File file : listFiles) {
            if (FileNameMatcher.matches(file.getPath())) {
                file.delete();
            }
        }

        // Without a provider instance the method returns after the file sweep, leaving the
        // preference flag as it was.
        if (InstanceProvider.getInstance() == null) return;

        PreferencesManager instance = PreferencesManager.getInstance();
        SharedPreferences.Editor editor = instance.prefsEditor;
        if (editor != null) {
            // apply() queues the write asynchronously; a null editor means the flag is not written
            // at all.
            editor.putBoolean("ib_first_run_after_updating_encryptor", false);
            editor.apply();
        }
    }
}
