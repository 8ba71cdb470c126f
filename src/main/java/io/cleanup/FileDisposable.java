package io.cleanup;

import disposal.Disposable;

import files.FileNameMatcher;

/**
 * Deletion item for the cleaner: dispose hands the wrapped file to FileNameMatcher.delete.
 */
public final class FileDisposable implements Disposable {

    public final CachedFile item;

    public FileDisposable(CachedFile item) {
        this.item = item;
    }

    @Override
    public void dispose() {
        FileNameMatcher.delete(item.file);
    }
}
