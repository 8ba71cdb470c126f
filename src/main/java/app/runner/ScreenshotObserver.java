/*
 * Watches the media store for new images and reports those that look like screenshots. Each
 * onChange filters by URI shape and, on API 30 and later, waits for an insert and then an update
 * for the same item. It then queries the row and checks the file path and display name. Matches
 * are handed to a background executor, which builds a Uri and calls the callback.
 */
package app.runner;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;

import app.core2.AppContext;
import capture.ScreenshotCallback;
import executor.ExecutorHelper;
import logging.InstabugLog;
import media.MediaUriResolver;

import java.io.File;

public final class ScreenshotObserver extends ContentObserver {
    public final ScreenshotCallback callback;
    /**
     * Column order matters: index 1 is read as the display name and index 2 as the file path.
     */
    public final String[] projection = {"_id", "_display_name", "_data"};
    public final ContentResolver resolver;
    public final String externalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();
    /**
     * Bits from change flags carried across calls; cleared once a query runs or when an update
     * arrives without a prior insert.
     */
    public int pendingFlags = 0;

    public ScreenshotObserver(Handler handler, ContentResolver contentResolver, ScreenshotCallback screenshotCallback) {
        super(handler);
        this.resolver = contentResolver;
        this.callback = screenshotCallback;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange, Uri uri) {
        // Forwards with flags 0; on API 30 and later this leaves pendingFlags unchanged, so a
        // flagless call alone never triggers a query.
        onChange(selfChange, uri, 0);
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange, Uri uri, int flags) {
        int newFlags = flags;
        if (uri == null) {
            return;
        }
        // Only single-item URIs pass, such as the images collection URI plus "/123"; the bare
        // collection URI is ignored.
        if (uri.toString().matches(this.externalUri + "/[0-9]+")) {
            // From API 30 on, wait until both the insert (4) and the update (8) notification were seen
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Trace: insert (4) gives 4|0 = 4, not ready; update (8) then gives 8|4 = 12,
                // ready. An update seen with no pending insert resets to 0.
                if ((flags & 8) == 0 || (this.pendingFlags & 4) != 0) {
                    newFlags |= this.pendingFlags;
                } else {
                    newFlags = 0;
                }
                this.pendingFlags = newFlags;
            }
            boolean ready = true;
            // Below API 30 every matching URI is ready at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && ((this.pendingFlags & 4) == 0 || (this.pendingFlags & 8) == 0)) {
                ready = false;
            }
            if (ready) {
                this.pendingFlags = 0;
                Cursor cursor = this.resolver.query(uri, this.projection, null, null, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            String displayName = cursor.getString(cursor.getColumnIndex(this.projection[1]));
                            String path = cursor.getString(cursor.getColumnIndex(this.projection[2]));
                            // Example: "/storage/emulated/0/pictures/screenshots/screenshot_1.png"
                            // passes, since the path contains "screenshots/" and the name starts
                            // with "screenshot".
                            if (ScreenshotPatterns.pattern.matcher(path.toLowerCase()).find() && displayName.toLowerCase().startsWith("screenshot")) {
                                ExecutorHelper.execute(new Runnable() {
                                    @Override // java.lang.Runnable
                                    public final void run() {
                                        Context context = AppContext.context;
                                        File file = new File(path);
                                        Uri fromFile = Uri.fromFile(file);
                                        InstabugLog.d("IBG-Core", "Creating new Uri for screenshot: " + file + " {" + file.getPath() + "}");
                                        Uri newUri = MediaUriResolver.createUri(context, fromFile, null);
                                        ScreenshotCallback screenshotCallback = ScreenshotObserver.this.callback;
                                        if (screenshotCallback != null) {
                                            screenshotCallback.onScreenshotTaken(newUri);
                                        }
                                    }
                                });
                            }
                        }
                    } catch (Throwable th) {
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            th.addSuppressed(closeError);
                        }
                        throw th;
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
}
