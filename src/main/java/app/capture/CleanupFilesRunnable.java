/*
 * Calls FeatureChecker.encryptFile on each file in the app cache directory whose path does not
 * already match the encrypted-path pattern; files that already match are left as they are.
 */
package app.capture;

import app.core.util.CoreUtils;
import files.FileNameMatcher;
import files.FileUtils;
import app.lifecycle.AppContextHolder;
import screenshot.FeatureChecker;

import java.io.File;

public final class CleanupFilesRunnable implements Runnable {
    @Override // Interface method
    public final void run() {
        for (File file : FileUtils.listFiles(CoreUtils.getCacheDir(AppContextHolder.instance.getContext()))) {
            if (!FileNameMatcher.isEncryptedPath(file.getPath())) {
                FeatureChecker.encryptFile(file.getPath());
            }
        }
    }
}
