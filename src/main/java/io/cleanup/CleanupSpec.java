/*
 * Base for cleanup specifications, with an empty nested options type.
 */
package io.cleanup;

public abstract class CleanupSpec {

    public static class CleanupOptions {
    }
}
