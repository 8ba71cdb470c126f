package screenshot2;

/** Stand-in for the bug-report SDK's delayed hand-over of a capture listener (the SDK is not served by a registry): the results that reach the owner go on to this listener. */
public final class DeliverResultTask implements Runnable {
    public final CaptureResultListener owner;
    public final SelectedItemsAdapter.CaptureListener listener;

    public DeliverResultTask(CaptureResultListener owner, SelectedItemsAdapter.CaptureListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        owner.listener = listener;
    }
}
