package app.capture;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Stand-in for the bug-report SDK's file reader (the SDK is not served by a registry): readPath gives a file's text, or null when it can't be read. */
public final class FileReader {
    public static String readPath(FileReader reader, String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
