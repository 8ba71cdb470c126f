/*
 * Logs the first stored message under "IBG-Core": as an error when the received Boolean is false,
 * and as debug when it is true; the input must be a Boolean and messages must not be empty.
 */
package app.capture;

import logging.InstabugLog;
import io.reactivex.functions.Consumer;

public final class LogResultConsumer implements Consumer {
    public final String[] messages;

    public LogResultConsumer(String[] messages) {
        this.messages = messages;
    }

    @Override // Interface method
    public final void accept(Object obj) {
        if (!((Boolean) obj).booleanValue()) {
            InstabugLog.e("IBG-Core", this.messages[0]);
        } else {
            InstabugLog.d("IBG-Core", this.messages[0]);
        }
    }
}
