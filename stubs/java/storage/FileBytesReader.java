package storage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import media.BytePayload;

/** Stand-in for the bug-report SDK's file reader (the SDK is not served by a registry): the file's bytes, flagged false with none when it can't be read. */
public final class FileBytesReader {
    public static BytePayload read(String path) {
        try {
            return new BytePayload(Files.readAllBytes(new File(path).toPath()), true);
        } catch (IOException e) {
            return new BytePayload(new byte[0], false);
        }
    }
}
