package media;

import android.content.Context;

import java.io.File;

import app.core2.AppContext;

/** Stand-in for the bug-report SDK's file removal (the SDK is not served by a registry): deletes a file or folder of the SDK's directory by name. */
public final class DeleteUtils {
    private DeleteUtils() {
    }

    public static void delete(String name) {
        Context context = AppContext.context;
        if (context == null) {
            return;
        }
        File file = FileLocator.locate(context, name);
        FileLocator.cleanDirectory(file);
        file.delete();
    }
}
