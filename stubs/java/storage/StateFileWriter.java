package storage;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Stand-in for the bug-report SDK's state file writer (the SDK is not served by a registry): writes the text to the file and gives its Uri, or null when it can't. */
public final class StateFileWriter {
    public final File file;
    public final String text;

    public StateFileWriter(File file, String text) {
        this.file = file;
        this.text = text;
    }

    public Object write(Context context) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        }
    }
}
