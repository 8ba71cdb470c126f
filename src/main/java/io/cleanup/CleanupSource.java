package io.cleanup;

import sources.BaseSource;

/**
 * Cleanup sources are classes that group together the path of files that are to be removed
 * including the removal policy.
 */
public abstract class CleanupSource extends BaseSource {

    /**
     * Directory whose direct children are checked; FileCleaner applies the age rule from
     * getOptions.
     */
    public abstract CleanupDirectory getLocation();
}
