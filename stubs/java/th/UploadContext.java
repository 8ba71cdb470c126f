package th;

/** Stand-in for the bug-report SDK's log upload holder (the SDK is not served by a registry): the uploader a task sends with. */
public class UploadContext {
    public LogUploader uploader;
}
