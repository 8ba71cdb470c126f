/*
 * Collects the cached files that a cleanup pass should delete. At most one source is built: a
 * LogsUploadJob over the directory FileLocator returns for the app context. For each source, its
 * directory is listed, every entry is wrapped with its age, and either all entries or only those
 * older than the source's maximum age are kept. Those survivors come back as FileDisposable items
 * whose dispose deletes the file.
 */
package io.cleanup;

import android.content.Context;

import app.core2.AppContext;

import disposal.Cleaner;
import disposal.CleanerConfig;
import disposal.LogType;

import logging.InstabugLog;

import java.io.File;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

import logs.upload.FileAgeProvider;
import logs.upload.LogsUploadJob;

import media.FileLocator;

public final class FileCleaner extends Cleaner<CleanupSource> {

    public FileCleaner(CleanerConfig config) {
        super(config);
    }

    @Override
    public LinkedList getItemsToDelete() {
        LinkedList disposables;
        LinkedList items = new LinkedList();
        Collection source = null;
        Context context = AppContext.context;
        LogsUploadJob logsCleanupSource = null;
        if (context != null) {
            // Without a context no directory can be located, so the loop runs zero times and the
            // result is empty.
            logsCleanupSource = new LogsUploadJob(FileLocator.locate(context).getAbsolutePath());
        }
        if (logsCleanupSource == null) {
            source = Collections.emptyList();
        } else {
            source = Collections.singleton(logsCleanupSource);
        }
        Iterator it = source.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            CleanupDirectory cleanupDirectory = ((CleanupSource) item).getLocation();
            LogType options = ((CleanupSource) item).getOptions();
            String path = cleanupDirectory.path;
            LinkedList cachedFiles = new LinkedList();
            try {
                File file = new File(path);
                // listFiles returns null for a missing path or a non-directory, so either case
                // adds nothing.
                File[] listFiles = file.listFiles();
                if (file.exists() && listFiles != null) {
                    for (File listedFile : listFiles) {
                        cachedFiles.add(new FileAgeProvider(listedFile));
                    }
                }
            } catch (Exception e) {
                InstabugLog.e(
                        "IBG-Core",
                        "Error while getting files to delete",
                        e
                );
            }
            // Unlimited sources treat every listed file as a deletion candidate, whatever its age.
            if (options.isUnlimited()) {
                disposables = wrapFiles((AbstractCollection) cachedFiles);
            } else {
                long maxAgeMillis = options.getMaxAgeMillis();
                LinkedList oldFiles = new LinkedList();
                for (Object obj : cachedFiles) {
                    CachedFile cachedFile = (CachedFile) obj;
                    // The comparison is strictly greater: with a maximum of 86,400,000 ms, a file
                    // aged 90,000,000 ms goes and one aged exactly 86,400,000 ms stays.
                    if (cachedFile.getAgeMillis() > maxAgeMillis) {
                        oldFiles.add(obj);
                    }
                }
                // Passing through a HashSet means the returned order follows hash order, not
                // directory order.
                disposables = wrapFiles((AbstractCollection) new HashSet((Collection) oldFiles));
            }
            items.addAll(disposables);
        }
        return items;
    }

    /**
     * Every element must be a CachedFile, or the cast throws a ClassCastException.
     */
    public static LinkedList wrapFiles(AbstractCollection abstractCollection) {
        LinkedList result = new LinkedList();
        Iterator it = abstractCollection.iterator();
        while (it.hasNext()) {
            result.add(
                    new FileDisposable(
                            (CachedFile) it.next()
                    )
            );
        }
        return result;
    }
}
