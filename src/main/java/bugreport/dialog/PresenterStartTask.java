/*
 * Runnable that, when run, asks the given presenter's host to finish.
 */
package bugreport.dialog;

public final class PresenterStartTask implements Runnable {

    public final ChatsPresenterImpl presenter;

    public PresenterStartTask(ChatsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.host.finishHost();
    }
}
