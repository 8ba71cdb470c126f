/*
 * One process-wide ListenerRegistry of Integer values, reached through INSTANCE.
 */
package app.capture;

import events.dispatch.ListenerRegistry;

public final class SharedIntegerHolder extends ListenerRegistry<Integer> {

    public static final SharedIntegerHolder INSTANCE = new SharedIntegerHolder();
}
