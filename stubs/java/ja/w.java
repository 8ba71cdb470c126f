package ja;

import android.os.Bundle;

import com.google.firebase.messaging.NotificationParams;

/** Shrunk name of Firebase's NotificationParams: a = the message's extras, l(extras) = isNotification. */
public class w extends NotificationParams {
    public final Bundle a;

    public w(Bundle extras) {
        super(extras);
        this.a = extras;
    }

    public static boolean l(Bundle extras) {
        return isNotification(extras);
    }
}
