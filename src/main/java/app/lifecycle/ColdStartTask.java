/*
 * Runnable that calls execute on the CoreController singleton when run.
 */
package app.lifecycle;

import app.core2.CoreController;

public final class ColdStartTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        CoreController.getInstance().execute();
    }
}
