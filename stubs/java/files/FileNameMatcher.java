package files;

/** Stand-in for the bug-report SDK's file-name checks (the SDK is not served by a registry): an encrypted copy's path ends in "_e". */
public final class FileNameMatcher {
    private FileNameMatcher() {
    }

    public static boolean isEncryptedPath(String path) {
        return path.endsWith("_e");
    }
}
