/*
 * A background action that builds a State for the current bug report, then posts
 * State.Action.FINISHED on the shared StateActionBroadcaster, creating that bus if it is missing.
 */
package bugreport.state;

import android.content.Context;

import com.instabug.library.model.State;

import actions.Action;
import logging.InstabugLog;

final public class StateBuilderTask implements Action {
    public final Context context;

    public StateBuilderTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (context == null) return;

        InstabugLog.info("IBG-BR", "Start Building state");
        // If the report was cleared meanwhile, no state is stored, but FINISHED is still posted,
        // so listeners are notified either way.
        if (BugReportManager.getInstance().report != null) {
            BugReportManager.getInstance().report.state =
                    new State.a_2(context).a(false, false);
        }
        InstabugLog.info("IBG-BR", "State Building finished, sending event");
        if (StateActionBroadcaster.instance == null) {
            StateActionBroadcaster.instance = new StateActionBroadcaster();
        }
        StateActionBroadcaster.instance.post(State.Action.FINISHED);
    }
}
