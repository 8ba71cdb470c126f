/*
 * Bus for NetworkEvent events; getInstance creates the shared instance when the static field is
 * null, then returns it.
 */
package app.eventbus;

import network.NetworkEvent;

public final class NetworkEventPoster extends EventBus<NetworkEvent> {
    public static NetworkEventPoster instance;

    public static NetworkEventPoster getInstance() {
        if (instance == null) {
            instance = new NetworkEventPoster();
        }
        return instance;
    }
}
