package logupload;

/** Stand-in for the bug-report SDK's log handler under the name the shrinker left here: holds its upload thread. */
public final class ChatsPresenterImpl {
    public LogUploadThread uploadThread;
}
