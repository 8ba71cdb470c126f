/*
 * Reacts to session state events by registering the screen-off receiver on START and unregistering
 * it on FINISH. ScreenManager's listener field doubles as the registration flag: non-null means
 * registered, so repeated STARTs register once and a FINISH without a START does nothing.
 */
package app.lifecycle;

import android.content.IntentFilter;

import functions.EventConsumer;
import logging.SdkLog;
import session.SessionState;

/**
 * Registers the screen-off receiver when a session starts and unregisters it when it finishes.
 */
public final class ScreenOffReceiverRegistrar implements EventConsumer {

    public final AppContextHolder contextHolder;

    public ScreenOffReceiverRegistrar(AppContextHolder appContextHolder) {
        this.contextHolder = appContextHolder;
    }

    @Override
    public void accept(Object obj) {
        // Any other state is ignored; an argument that is not a SessionState fails this cast.
        SessionState state = (SessionState) obj;
        AppContextHolder appContextHolder = this.contextHolder;
        if (state == SessionState.START) {
            ScreenManager screenManager = appContextHolder.screenManager;
            // Registers only on the first START; a later START just replaces the listener.
            if (screenManager.listener == null) {
                IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
                screenManager.context.registerReceiver(screenManager, intentFilter);
            }
            screenManager.listener = appContextHolder.screenOffListener;
            return;
        }
        if (state == SessionState.FINISH) {
            ScreenManager screenManager = appContextHolder.screenManager;
            if (screenManager.listener != null) {
                // Cleared before unregistering, so the flag reads unregistered even if
                // unregisterReceiver throws.
                screenManager.listener = null;
                try {
                    screenManager.context.unregisterReceiver(screenManager);
                } catch (Exception e) {
                    // A failed unregister is logged and swallowed, so session finish continues.
                    SdkLog.error("SDK-Core", "couldn't unregister Screen off receiver", e);
                }
            }
        }
    }
}
