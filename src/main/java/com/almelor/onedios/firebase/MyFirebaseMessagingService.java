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

import androidx.core.app.NotificationCompat;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

/**
 *  Chamo o serviço de controle de mensagens do Firebase
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Counts messages handled by this service instance and starts again at 0 whenever the service
     * object is recreated.
     */
    public int notificationCounter = 0;

    /**
     * Criacao da notificacao
     * @param remoteMessage
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        // The notification part is built only once and kept by the message, so any later read
        // reuses the same object.
        RemoteMessage.Notification remoteNotification = remoteMessage.getNotification();


        Bundle bundle = new Bundle();

        // Keeps only String extras and drops the keys with a google. or gcm. prefix plus from,
        // message_type and collapse_key, so only the custom payload remains. For example {from=x,
        // gcm.n.e=1, url_param=a} becomes {url_param=a}. The result is kept by the message.
        Map<String, String> data = remoteMessage.getData();

        Log.e("notificationData", data.toString());

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("notificationValue", String.valueOf(data));
        // A key that is absent from the data is stored as a null extra, and MainActivity receives
        // null.
        intent.putExtra("url_param", (String) data.getOrDefault("url_param", null));
        intent.putExtra("dp_name", (String) data.getOrDefault("dp_name", null));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // setFlags overwrites every flag set so far, so the intent ends up with only NEW_TASK and
        // CLEAR_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(bundle);

        // Every message uses request code 0 and the same target, so they all share one
        // PendingIntent. FLAG_UPDATE_CURRENT then swaps in the newest extras, including for
        // notifications that are already shown.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // This id must match the channel created below, which also uses the app name.
        String channelId = getString(R.string.app_name);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);

        notificationBuilder.setContentTitle(remoteNotification.getTitle());

        notificationBuilder.setContentText(remoteNotification.getBody());

        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notificationBuilder.setContentIntent(pIntent);
        notificationBuilder.setContentInfo("Hello");
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.micon));

        // Red light, 1000 ms on and 300 ms off; setLights also sets FLAG_SHOW_LIGHTS.
        notificationBuilder.setLights(Color.RED, 1000, 300);
        notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);

        notificationBuilder.setNumber(++notificationCounter);

        notificationBuilder.setSmallIcon(R.drawable.micon);

        NotificationManager notificationManager = (android.app.NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Channels exist only from API 26. After the first creation, recreating the same id on
        // each message keeps the original importance, light and vibration settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importanca = NotificationManager.IMPORTANCE_DEFAULT; //Set the importance level
            NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.app_name), "FCM", importanca);
            notificationChannel.setDescription("Firebase Cloud Messaging");
            notificationChannel.setShowBadge(true);
            notificationChannel.canShowBadge();
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // The pattern alternates wait and vibrate times in milliseconds: wait 100, vibrate
            // 200, wait 300, vibrate 400, wait 500.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(notificationChannel);
        }

        try {
            String notificationImage = (String) data.getOrDefault("picture", null);


            // A missing or empty picture skips the image, and the notification is posted as plain
            // text.
            if (!(notificationImage == null || "".equals(notificationImage))) {
                // The download blocks until it finishes. A malformed URL or a network failure
                // raises an IOException, which is caught below, and the notification is still
                // posted without an image. If decodeStream cannot decode the stream it returns
                // null, and no icon is set.
                Bitmap imAGE = BitmapFactory.decodeStream(new URL(notificationImage).openConnection().getInputStream());
                NotificationCompat.BigPictureStyle inboxStyle = new NotificationCompat.BigPictureStyle();
                if (imAGE != null) {
                    inboxStyle.bigPicture(imAGE);
                }
                inboxStyle.setSummaryText(remoteNotification.getBody());
                notificationBuilder.setStyle(inboxStyle);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The fixed id 0 means each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build());

    }

}
