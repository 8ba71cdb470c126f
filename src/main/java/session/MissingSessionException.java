/*
 * Checked exception signalling a missing session local entity, with fixed message.
 */
package session;

public final class MissingSessionException extends Exception {
    public MissingSessionException() {
        super("sessionLocalEntity can't be null!");
    }
}
