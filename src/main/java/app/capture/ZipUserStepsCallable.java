/*
 * Packs every file in the app cache directory into one zip named from "usersteps_", the step key
 * and a millisecond timestamp. It returns the zip's Uri and whether the zip was then encrypted.
 * Encrypted cache files are decrypted first, so their plain contents go into the zip. The
 * directory is listed through the "Files-Encryption" executor, and the zip is written while
 * holding the lock on FileUtils.class. Afterwards, each cache file whose path does not match the
 * encrypted-path pattern is encrypted again.
 */
package app.capture;

import android.content.Context;
import android.net.Uri;

import app.core.util.CoreUtils;
import files.FileNameMatcher;
import files.FileUtils;
import app.lifecycle.AppContextHolder;
import logging.InstabugLog;
import executor.ExecutorHelper;
import media.FileLocator;
import media.UriAttachment;
import screenshot.FeatureChecker;
import util.ArrayListFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipUserStepsCallable implements Callable {
    public final Context context;
    public final String stepKey;

    public ZipUserStepsCallable(Context context, String str) {
        this.context = context;
        this.stepKey = str;
    }

    @Override // Interface method
    public final Object call() {
        Uri uri = null;
        boolean z = false;
        File cacheDir = CoreUtils.getCacheDir(AppContextHolder.instance.getContext());
        for (File file : FileUtils.listFiles(cacheDir)) {
            if (FileNameMatcher.isEncryptedPath(file.getPath())) {
                FeatureChecker.decryptFile(file.getPath());
            }
        }
        // A null listing skips zipping and leaves the Uri null and the flag false, but the
        // re-encryption below still runs.
        ArrayList<File> files = (ArrayList<File>) ExecutorHelper.getSequentialExecutor("Files-Encryption").runAndGet(new FileListTask(cacheDir));
        if (files != null) {
            String e = ArrayListFactory.concat("usersteps_", this.stepKey);
            // Locking on FileUtils.class makes this wait for, and block, any other code that locks
            // the same class.
            synchronized (FileUtils.class) {
                InstabugLog.i("IBG-Core", "zipping " + files.size() + " files ... ");
                ZipOutputStream zipOutputStream = null;
                try {
                    File zipFile = new File(FileLocator.getDirectory(this.context) + File.separator + e + "_" + System.currentTimeMillis() + ".zip");
                    zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFile));
                    for (File stepFile : files) {
                        if (stepFile != null) {
                            // Entries are stored flat under the file name alone; a repeated name
                            // makes putNextEntry throw a ZipException, which the IOException
                            // handler catches, leaving uri null.
                            zipOutputStream.putNextEntry(new ZipEntry(stepFile.getName()));
                            FileUtils.writeToZip(stepFile, zipOutputStream);
                            zipOutputStream.closeEntry();
                        }
                    }
                    InstabugLog.i("IBG-Core", "zipping files have been finished successfully, path: " + zipFile.getPath());
                    // The Uri is set only after every entry is written, so a failure partway
                    // through returns a null Uri.
                    uri = Uri.fromFile(zipFile);
                } catch (IOException e2) {
                    InstabugLog.logException("IBG-Core", "zipping files went wrong: " + e2.getMessage() + ", time in MS: " + System.currentTimeMillis(), e2);
                } finally {
                    if (zipOutputStream != null) {
                        try {
                            zipOutputStream.close();
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }
                    }
                }
            }
            if (uri != null && uri.getPath() != null) {
                // z holds the result of encrypting the zip and stays false when zipping failed.
                z = FeatureChecker.encryptFile(uri.getPath());
            }
        }
        // A second listing, taken after zipping, drives the re-encryption of the cache files.
        ArrayList<File> cacheFiles = (ArrayList<File>) ExecutorHelper.getSequentialExecutor("Files-Encryption").runAndGet(new CachedFileListTask(cacheDir));
        if (cacheFiles != null) {
            for (File cacheFile : cacheFiles) {
                if (!FileNameMatcher.isEncryptedPath(cacheFile.getPath())) {
                    FeatureChecker.encryptFile(cacheFile.getPath());
                }
            }
        }
        // The Uri can be null; the flag is true only when encryptFile reported success for the
        // zip.
        return new UriAttachment(uri, z);
    }
}
