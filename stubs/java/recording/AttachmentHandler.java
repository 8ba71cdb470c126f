package recording;

/** Stand-in for the bug-report SDK's handler of recorded attachments (the SDK is not served by a registry); the report manager makes the one instance. */
public final class AttachmentHandler {
    public static AttachmentHandler instance;
}
