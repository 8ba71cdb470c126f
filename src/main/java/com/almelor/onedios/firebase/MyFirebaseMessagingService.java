/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * MainActivity when tapped. The raw message is wrapped, and its notification part and its string
 * data map are built from the extras if they are not set yet. The data's url_param, dp_name and
 * picture entries drive the tap intent and an optional downloaded image. The builder gets the
 * notification part's values, a sound, the tap intent and a large icon. A channel is then
 * registered on Android 8.0+ before the notification is posted, and notificationCounter is
 * per-instance state bumped once per message.
 */
package com.almelor.onedios.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.core.graphics.drawable.IconCompat;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ja.w;
import ja.z_2;

import java.io.IOException;
import java.net.URL;

import z.l_2;
import z.q_2;

/**
 *  Chamo o serviço de controle de mensagens do Firebase
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Incremented once per message and stored in the builder, while the id passed to notify stays
     * 0 for every message.
     */
    public int notificationCounter = 0;

    /**
     * Criacao da notificacao
     * @param remoteMessage
     */
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        z_2 remoteMessage = new z_2(message);

        Bundle extras = remoteMessage.k;

        z_2.a_2 remoteNotification;
        // The notification part is built from the extras only when none exists yet and w.l accepts
        // them; otherwise remoteNotification stays null and the null checks below pass null to the
        // builder.
        if (remoteMessage.m == null && w.l(extras)) {
            remoteMessage.m = new z_2.a_2(new w(extras));
        }
        remoteNotification = remoteMessage.m;


        Bundle bundle = new Bundle();

        // The data map is built only when none is cached, keeping String values whose keys are not
        // reserved. For extras {google.sent_time, from, url_param=x, picture=y} the map becomes
        // {url_param=x, picture=y}, and it is stored back into remoteMessage.l.
        if (remoteMessage.l == null) {
            ArrayMap dataMap = new ArrayMap<>();
            for (String key : extras.keySet()) {
                Object rawValue = extras.get(key);
                if (rawValue instanceof String) {
                    String value = (String) rawValue;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                        dataMap.put(key, value);
                    }
                }
            }
            remoteMessage.l = dataMap;
        }


        SimpleArrayMap data = remoteMessage.l;

        Log.e("notificationData", data.toString());

        Intent intent = new Intent(this, MainActivity.class);
        // The whole map is passed as its toString text; url_param and dp_name are also passed on
        // their own and are null when absent.
        intent.putExtra("notificationValue", String.valueOf(data));
        intent.putExtra("url_param", (String) data.getOrDefault("url_param", null));
        intent.putExtra("dp_name", (String) data.getOrDefault("dp_name", null));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // setFlags replaces every flag, including the one added on the line before, so the intent
        // ends with NEW_TASK and CLEAR_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(bundle);

        // Request code 0 with FLAG_UPDATE_CURRENT makes every message reuse one PendingIntent,
        // whose extras are updated to the newest message's.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // This id must equal the id of the NotificationChannel created below, or on Android 8.0+
        // the notification would target a channel that does not exist.
        String channelId = getString(R.string.app_name);
        q_2 notificationBuilder = new q_2(this, channelId);

        notificationBuilder.e = q_2.b(remoteNotification != null ? remoteNotification.a : null);

        notificationBuilder.f = q_2.b(remoteNotification != null ? remoteNotification.b : null);

        notificationBuilder.c(Notification.FLAG_AUTO_CANCEL, true);
        notificationBuilder.e(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notificationBuilder.g = pIntent;
        notificationBuilder.i = q_2.b("Hello");
        notificationBuilder.d(BitmapFactory.decodeResource(getResources(), R.drawable.micon));

        Notification notification = notificationBuilder.t;
        notification.ledARGB = Color.RED;
        notification.ledOnMS = 1000;
        notification.ledOffMS = 300;
        // Clearing and then setting FLAG_SHOW_LIGHTS leaves the bit set, so the red LED blinks
        // 1000 ms on and 300 ms off.
        notification.flags = notification.flags & ~Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_SHOW_LIGHTS;
        notification.defaults = 2;

        notificationBuilder.j = ++notificationCounter;

        notification.icon = R.drawable.micon;

        NotificationManager notificationManager = (android.app.NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26; creating one with the same id on each
        // message keeps a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importanca = NotificationManager.IMPORTANCE_DEFAULT; //Set the importance level
            NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.app_name), "FCM", importanca);
            notificationChannel.setDescription("Firebase Cloud Messaging");
            notificationChannel.setShowBadge(true);
            notificationChannel.canShowBadge();
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // An absent or empty picture entry skips the image. A malformed URL raises
        // MalformedURLException, which is an IOException, so it is caught here and the
        // notification is posted without the image.
        try {
            String notificationImage = (String) data.getOrDefault("picture", null);


            if (!(notificationImage == null || "".equals(notificationImage))) {
                Bitmap imAGE = BitmapFactory.decodeStream(new URL(notificationImage).openConnection().getInputStream());
                l_2 inboxStyle = new l_2();
                IconCompat compat = null;
                // decodeStream returns null when the bytes are not an image, which leaves the
                // style icon null.
                if (imAGE != null) {
                    compat = IconCompat.createWithBitmap(imAGE);
                }
                inboxStyle.d = compat;
                inboxStyle.b = q_2.b(remoteNotification != null ? remoteNotification.b : null);
               inboxStyle.c = true;
                notificationBuilder.f(inboxStyle);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Every message is posted under id 0, so a newer notification replaces the one still
        // shown.
        notificationManager.notify(0, notificationBuilder.a());

    }

}
