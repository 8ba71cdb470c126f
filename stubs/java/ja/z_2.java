package ja;

import android.os.Bundle;

import androidx.collection.SimpleArrayMap;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Shrunk name of Firebase's RemoteMessage (final there, so this holds one's parts): k = its extras,
 * l = its data once made, m = its notification once made; a_2 = the Notification, a = its title,
 * b = its body.
 */
public final class z_2 {
    public final Bundle k;
    public SimpleArrayMap l;
    public a_2 m;

    public z_2(RemoteMessage message) {
        this.k = message.toIntent().getExtras();
    }

    public static final class a_2 {
        public final String a;
        public final String b;

        public a_2(w params) {
            RemoteMessage.Notification notification = new RemoteMessage(params.a).getNotification();
            this.a = notification.getTitle();
            this.b = notification.getBody();
        }
    }
}
