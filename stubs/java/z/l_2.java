package z;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

/**
 * Shrunk name of AndroidX's BigPictureStyle, whose fields are not reachable from here, so it keeps its
 * own and hands them on when the notification is built: d = the picture, b = the summary text, shown
 * when c is set.
 */
public class l_2 extends NotificationCompat.BigPictureStyle {
    public CharSequence b;
    public boolean c;
    public IconCompat d;

    @Override
    public void apply(NotificationBuilderWithBuilderAccessor builder) {
        // Unlike AndroidX, this replaces any picture given to bigPicture() directly, and a null d
        // clears it.
        bigPicture(d == null ? null : d.getBitmap());
        if (c) {
            setSummaryText(b);
        }
        super.apply(builder);
    }
}
