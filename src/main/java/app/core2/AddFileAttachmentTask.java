/*
 * Records a file to attach later in the shared URI-to-name map on the global state. Both arguments
 * must be non-null, and the file must pass the media resolver's limit check with 5.0. The map
 * holds at most three entries, and the URI is logged at debug level whenever both arguments were
 * present.
 */
package app.core2;

import android.net.Uri;

import java.util.LinkedHashMap;

import app.settings.GlobalState;
import app.settings.SdkSettings;
import logging.SdkLog;
import media.MediaUriResolver;
import tasks.Task2;

public final class AddFileAttachmentTask implements Task2 {
    public final Uri fileUri;
    public final String fileName;

    public AddFileAttachmentTask(
            Uri uri,
            String str
    ) {
        this.fileUri = uri;
        this.fileName = str;
    }

    @Override
    public void run() {
        Uri uri = this.fileUri;
        if (uri == null) {
            SdkLog.warn("IBG-Core", "fileUri object passed to Instabug.addFileAttachment() is null");
            return;
        }
        String str = this.fileName;
        if (str == null) {
            SdkLog.warn("IBG-Core", "fileNameWithExtension passed to Instabug.addFileAttachment() is null");
            return;
        }

        SdkSettings.getInstance();
        GlobalState instance = GlobalState.getInstance();
        LinkedHashMap<Uri, String> map = instance.uriNames;

        // A null map or a URI that fails the limit check is skipped with no warning, but the debug
        // line below still logs the URI.
        if (map != null && MediaUriResolver.isWithinLimit(uri, 5.0d)) {
            // At most three attachments are kept; the oldest one makes room for a new one
            if (map.size() == 3 && !map.containsKey(uri)) {
                // In a LinkedHashMap kept in insertion order, the first key is the oldest, so with
                // A, B and C stored, adding D drops A; putting a URI that is already present skips
                // removal and only replaces its name.
                map.remove(map.keySet().iterator().next());
            }
            map.put(uri, str);
        }

        SdkLog.debug("IBG-Core", "addFileAttachment file uri: " + uri);
    }
}
