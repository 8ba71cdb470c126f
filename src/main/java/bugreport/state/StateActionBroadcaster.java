/*
 * Event bus for State.Action values, with its instance created lazily by callers.
 */
package bugreport.state;

import app.eventbus.EventBus;

import com.instabug.library.model.State;

public final class StateActionBroadcaster extends EventBus<State.Action> {
    public static StateActionBroadcaster instance;
}
