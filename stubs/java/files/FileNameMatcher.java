package files;

import java.io.File;

/** Stand-in for the bug-report SDK's file-name rules: encrypted files end in "_e", and those are the ones an encryptor upgrade drops. */
public final class FileNameMatcher {
    public static final String ENCRYPTED_SUFFIX = "_e";

    public static boolean isEncryptedPath(String path) {
        return path != null && path.endsWith(ENCRYPTED_SUFFIX);
    }

    public static boolean matches(String path) {
        return isEncryptedPath(path);
    }

    public static boolean delete(File file) {
        return file != null && file.delete();
    }
}
