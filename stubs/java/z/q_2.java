package z;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

/**
 * Shrunk name of AndroidX's NotificationCompat.Builder, whose fields are not reachable from here, so
 * it keeps its own: e = title, f = text, g = content intent, i = content info, j = number, t = the
 * notification whose icon, lights, defaults and flags a() = build() takes. b = limitCharSequenceLength,
 * c(flag, on) sets a flag, d = setLargeIcon, e(uri) = setSound, f(style) = setStyle.
 */
public class q_2 extends NotificationCompat.Builder {
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public CharSequence i;
    public int j;
    public final Notification t = new Notification();

    public q_2(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence b(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public void c(int flag, boolean on) {
        t.flags = on ? t.flags | flag : t.flags & ~flag;
    }

    public void d(Bitmap icon) {
        setLargeIcon(icon);
    }

    public void e(Uri sound) {
        setSound(sound);
    }

    public void f(NotificationCompat.Style style) {
        setStyle(style);
    }

    public Notification a() {
        setContentTitle(e).setContentText(f).setContentIntent(g).setContentInfo(i).setNumber(j);
        setSmallIcon(t.icon).setLights(t.ledARGB, t.ledOnMS, t.ledOffMS).setDefaults(t.defaults);
        Notification notification = build();
        notification.flags |= t.flags;
        return notification;
    }
}
