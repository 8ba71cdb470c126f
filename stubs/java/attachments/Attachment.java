package attachments;

/** Stand-in for the bug-report SDK's report attachment: a file's name, path and kind. */
public class Attachment {
    public String name;
    public String path;
    public AttachmentType type;

    public enum AttachmentType {
        EXTRA_VIDEO,
        GALLERY_VIDEO,
        AUTO_SCREEN_RECORDING_VIDEO,
        VIEW_HIERARCHY,
        VISUAL_USER_STEPS
    }
}
