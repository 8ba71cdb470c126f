package th;

/** Stand-in for the bug-report SDK's log upload settings (the SDK is not served by a registry); the uploader only keeps it. */
public class UploadConfig {
}
