/*
 * Implements EventHub.Listener but declares no members of its own.
 */
package app.lifecycle;

import app.hub.EventHub;

public final class InvocationListener implements EventHub.Listener {
}
