/*
 * Runs the subclass work while holding the shared ConnectingState lock. The work is skipped if the
 * thread was interrupted, and any RuntimeException is sent to the owner's handler as message 2.
 */
package app.signin;

import android.os.Handler;

public abstract class LockedTask implements Runnable {
    public final ConnectingState mClient;

    public LockedTask(ConnectingState connectingState) {
        this.mClient = connectingState;
    }

    @Override
    public final void run() {
        this.mClient.lock.lock();
        try {
            // Thread.interrupted() also clears the interrupt flag; the lock is still released by
            // the finally block.
            if (Thread.interrupted()) {
                return;
            }
            doWork();
        } catch (RuntimeException runtimeException) {
            Handler handler = this.mClient.owner.handler;
            handler.sendMessage(handler.obtainMessage(2, runtimeException));
        } finally {
            this.mClient.lock.unlock();
        }
    }

    public abstract void doWork();
}
