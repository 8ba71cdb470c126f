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

    /**
     * Builds one FileDisposable per file to remove. Without an app context there is no source, so
     * the list is empty.
     */
    @Override
    public LinkedList getItemsToDelete() {
        LinkedList linkedList;
        LinkedList items = new LinkedList();
        Collection source = null;
        Context context = AppContext.context;
        LogsUploadJob logsCleanupSource = null;
        if (context != null) {
            // The only source is the directory FileLocator gives for the current context.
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
            String str = cleanupDirectory.path;
            LinkedList linkedList2 = new LinkedList();
            try {
                File file = new File(str);
                // listFiles returns null for a missing path or a non-directory, so both add no
                // files, and listing errors are logged and treated the same. Only direct children
                // are listed, not subfolders.
                File[] listFiles = file.listFiles();
                if (file.exists() && listFiles != null) {
                    for (File file2 : listFiles) {
                        // Each entry is later cast to CachedFile.
                        linkedList2.add(new FileAgeProvider(file2));
                    }
                }
            } catch (Exception e) {
                InstabugLog.e(
                        "IBG-Core",
                        "Error while getting files to delete",
                        e
                );
            }
            // Unlimited options mark every listed file for deletion, whatever its age.
            if (options.isUnlimited()) {
                linkedList = wrapFiles((AbstractCollection) linkedList2);
            } else {
                long maxAgeMillis = options.getMaxAgeMillis();
                LinkedList linkedList3 = new LinkedList();
                for (Object obj : linkedList2) {
                    CachedFile cachedFile = (CachedFile) obj;
                    // Only files strictly older than the limit go. With a 7-day limit of
                    // 604,800,000 ms, a file exactly that old is kept.
                    if (cachedFile.getAgeMillis() > maxAgeMillis) {
                        linkedList3.add(obj);
                    }
                }
                // Going through a HashSet drops the listing order.
                linkedList = wrapFiles((AbstractCollection) new HashSet((Collection) linkedList3));
            }
            items.addAll(linkedList);
        }
        return items;
    }

    /**
     * Wraps each element, which must be a CachedFile, in a FileDisposable, keeping iteration
     * order.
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
