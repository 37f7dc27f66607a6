/*
 * Turns each incoming push message into a stored AppNotification row and a visible system
 * notification, then sends the local broadcast "new_push_message". A data payload takes priority:
 * its "title", "body" and "type" keys fill the stored record and the notification. Without one,
 * the notification payload's title and body are used and the type is recorded as "Device". A
 * refreshed registration token is saved in the app session under "reg_id".
 */
package com.mobile.cams.art;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mobile.cams.Cams;
import com.mobile.cams.R;
import com.mobile.cams.activities.students.NotificationActivity;
import com.mobile.cams.models.students.AppNotification;

import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Reassigned to a new helper for every message that gets stored, so no database state carries
     * over between messages.
     */
    DataBaseHelper myDbHelper;

    @Override
    public void onNewToken(String s) {
        // Saving the token in the session is what makes it readable elsewhere under the key
        // "reg_id"; it is replaced on every refresh.
        Log.d(TAG, "Refreshed token received");
        ((Cams) getApplicationContext()).session.putData("reg_id", s);
        super.onNewToken(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        AppNotification NotificationModel;

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Title: " + remoteMessage.getNotification().getTitle());
            Log.d(TAG, "Message Body: " + remoteMessage.getNotification().getBody());
        }

// Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            Map<String, String> data = remoteMessage.getData();
            Log.d(TAG, "message : " + remoteMessage.getData() +
                    ", data :" + data.get("body") +
                    ", MsgInfo :" + data.get("MsgInfo"));
            NotificationModel = setNotificationData(data);
            myDbHelper = new DataBaseHelper(this);
            myDbHelper.addNotification(NotificationModel);
            Log.d(TAG, "Data Inserted successfully");
            sendNotification(data.get("title"), data.get("body"));
        } else {
            try {
                NotificationModel = new AppNotification();
                // Id and date both come from the current time in milliseconds, so a record's id
                // doubles as its arrival timestamp.
                NotificationModel.setNot_id(String.valueOf(System.currentTimeMillis()));
                NotificationModel.setNot_title(remoteMessage.getNotification().getTitle());
                NotificationModel.setNot_message(remoteMessage.getNotification().getBody());
                NotificationModel.setNot_date(String.valueOf(System.currentTimeMillis()));
                NotificationModel.setNot_type_id("Device");
                NotificationModel.setNot_isReceived("1");
                NotificationModel.setNot_read("0");
                // Uses "0" as the student id when the session holds no "autoid", so the record is
                // still inserted.
                NotificationModel.setNot_student_id((Cams.getInstance().session.getData("autoid")!=null) ? Cams.getInstance().session.getData("autoid") : "0");
                myDbHelper = new DataBaseHelper(this);
                myDbHelper.addNotification(NotificationModel);
                Log.d(TAG, "Data Inserted successfully");
                sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
            } catch (Exception e) {
                Log.d(TAG, "Data failed" + e.getLocalizedMessage());
                e.printStackTrace();
            }
        }

        // Sent after every message, including ones whose insert failed, so receivers registered
        // for this action hear of each arrival.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(
                new Intent("new_push_message"));
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    /**
     * Keys missing from the map leave the matching fields null; isReceived "1" and read "0" mark
     * the record as received and unread.
     */
    private AppNotification setNotificationData(Map<String, String> data) {
        AppNotification appNotification = new AppNotification();
        appNotification.setNot_id(String.valueOf(System.currentTimeMillis()));
        appNotification.setNot_title(data.get("title"));
        appNotification.setNot_message(data.get("body"));
        appNotification.setNot_date(String.valueOf(System.currentTimeMillis()));
        appNotification.setNot_type_id(data.get("type"));
        appNotification.setNot_isReceived("1");
        appNotification.setNot_read("0");
        appNotification.setNot_student_id((Cams.getInstance().session.getData("autoid")!=null) ? Cams.getInstance().session.getData("autoid") : "0");

        return appNotification;
    }

    private void sendNotification(String messageTitle, String messageBody) {

        Intent activityCase = new Intent(this, NotificationActivity.class);
        activityCase.putExtra("page_name", "notification");
        // NEW_TASK with CLEAR_TASK means a tap discards the app's current task and opens
        // NotificationActivity as its only screen.
        activityCase.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, whose extras are overwritten by the latest call.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, activityCase,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String CHANNEL_ID = "01";// The id of the channel.

        // nextInt(1, 1000) yields 1 to 999, so notifications usually appear side by side, but two
        // that draw the same number replace each other.
        int randomNum = ThreadLocalRandom.current().nextInt(1, 1000);
        // From Android O a notification needs a channel; creating channel "01" again when it
        // already exists does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "CAMS Mobile";// The user-visible name of the channel.
            String description = "CAMS Inhouse Notification";// The user-visible description of the channel.
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel =
                    new NotificationChannel(CHANNEL_ID, name, importance);
// Configure the notification channel.
            mChannel.setDescription(description);
            mChannel.setShowBadge(true);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, CHANNEL_ID)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(messageTitle)
                            .setContentText(messageBody)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);
            notificationManager.notify(randomNum, notificationBuilder.build());
        } else {

            // Before Android O no channel is used, and the title is the app name constant rather
            // than messageTitle.
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(AppConstant.kAppName.value())
                            .setContentText(messageBody)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.notify(randomNum, notificationBuilder.build());
        }
    }
}
