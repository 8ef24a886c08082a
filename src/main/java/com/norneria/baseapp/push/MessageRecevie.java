/*
 * Receives the "MessageRecevie" broadcast and copies its msg, type and url extras into fields.
 * When msg is non-empty and the "푸시" setting is on, it posts a system notification. onReceive
 * stores the extras and the context, then passes control through the Handler to showNotification,
 * which reads those same fields. So the fields must be set before the Handler message is handled.
 * showNotification raises a badge counter and builds the tap intent. On Android O and later it
 * posts through the channel that createChannel sets up; below O it posts a compat notification
 * directly.
 */
package com.norneria.baseapp.push;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.norneria.baseapp.AppUtils;
import com.norneria.baseapp.view.SplashActivity;
import com.tvnewsapp.freeview.R;

import java.util.Date;

public class MessageRecevie extends BroadcastReceiver {

    /**
     * Set by onReceive from the broadcast extras and read by showNotification; each broadcast
     * overwrites the previous values.
     */
    private String message, type, url;
    private Context context;

    /**
     * Used both as the notification ID and as the PendingIntent request code; showNotification
     * picks it fresh on every call.
     */
    private int notificationId;


    /**
     * Created without a looper argument, so it delivers on the looper of the thread that
     * constructs this receiver. Any message, whatever its what code, triggers showNotification
     * with the stored context.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showNotification(context);
        }
    };


    /**
     * Builds a channel ID from name followed by the two flags, creates the group and the channel,
     * then posts b under nid. With name "channel", sound false and vibration true, the ID is
     * "channelfalsetrue", the same string showNotification builds for its Notification.Builder.
     * That match is what ties the notification to this channel. Each sound and vibration
     * combination gets its own ID, so changing a setting sends notifications to a different
     * channel.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel(Context context, boolean sound, boolean vibration, String name, int nid, Notification.Builder b, boolean badge, String groupID) {

        String NOTIFICATION_CHANNEL_ID = name + sound + vibration;

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        CharSequence channelName = name;

        // Creating a group or channel again with an existing ID is allowed by the platform, so
        // this runs on every notification.
        notificationManager.createNotificationChannelGroup(new NotificationChannelGroup("Message","Message"));

        NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        mChannel.setDescription(context.getResources().getString(R.string.fcm_msg));
        mChannel.setGroup("Message");
        mChannel.setLightColor(Color.GREEN);

        // Any exception while setting the sound is swallowed, and the channel is still created
        // afterwards.
        try {

            if (sound == true) {

                AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                mChannel.setSound(soundUri, audioAttributes);

            } else {
                // A null sound and null attributes make the channel silent.
                mChannel.setSound(null, null);
            }
        } catch (Exception e) {

        }

        // Lights follow the vibration flag; there is no separate lights setting.
        if (vibration == true) {     //진동은 기본적으로 사용
            mChannel.enableVibration(true);
            mChannel.enableLights(true);
        } else {
            mChannel.enableLights(false);
            mChannel.enableVibration(false);
        }

        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager.createNotificationChannel(mChannel);


        // On O and later the channel has to exist before notify, which is why posting happens
        // here, after createNotificationChannel.
        notificationManager.notify(nid, b.build());

    }

    @TargetApi(Build.VERSION_CODES.O)
    public void showNotification(Context context) {

        try{
            // Increments the stored "BADGE" count and sends the new value through AppUtils.
            // Starting from 0, the first notification stores and sends 1. Any failure here is
            // ignored, so the notification is still shown.
            AppUtils.putIntSetting(context,"BADGE",AppUtils.getIntSetting(context,"BADGE",0) + 1 );
            AppUtils.sendBadgeCount(context, AppUtils.getIntSetting(context,"BADGE",0));

        }catch (Exception e){}

        // With "알림" on (the default), the ID is the current time in seconds cast to int, so each
        // notification gets its own slot and its own PendingIntent; two notifications in the same
        // second still share one. With it off, every notification uses 2 and replaces the previous
        // one.
        notificationId = 2;
        if (AppUtils.getBooleanSetting(context, "알림", true)) {
            notificationId = (int) (new Date().getTime() / 1000);
        }


        Intent intent = null;

        // A non-empty type opens url with ACTION_VIEW. A null or empty type opens SplashActivity;
        // NEW_TASK is needed because a receiver context is not an activity.
        if (type != null && !type.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } else {
            intent = new Intent(context, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        //알림바에 글을 썼을 때, 어디로 이동할지 적는 곳
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_ONE_SHOT);
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        //Notification 객체 생성하는 곳
        NotificationCompat.Builder mBuilder = null;

        // This compat builder is only posted below O; on O and later the platform builder is used
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            mBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.noti_icon)
                    .setLargeIcon(largeIcon)
                    .setTicker(context.getResources().getString(R.string.app_name));
        } else {

            mBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setTicker(context.getResources().getString(R.string.app_name));

        }

        mBuilder.setContentTitle(context.getResources().getString(R.string.app_name));
        mBuilder.setContentText(message);
        mBuilder.setAutoCancel(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            // Must equal the ID that createChannel derives from "channel" and the same two
            // settings with the same defaults. Otherwise the notification is posted to a channel
            // that was never created.
            String GROUP_KEY_EMAILS = "channel" + AppUtils.getBooleanSetting(context, "소리", false) + AppUtils.getBooleanSetting(context, "진동", true);

            Notification.Builder pb = new Notification.Builder(context, GROUP_KEY_EMAILS)
                    .setSmallIcon(R.mipmap.noti_icon)
                    .setLargeIcon(largeIcon)
                    .setShowWhen(true)
                    .setTicker(context.getResources().getString(R.string.app_name))
                    .setContentTitle(context.getResources().getString(R.string.app_name))
                    .setContentText(message)
                    .setAutoCancel(true);


            Notification.BigTextStyle bb = new Notification.BigTextStyle();
            bb.bigText(message);

            pb.setStyle(bb);


            pb.setContentIntent(pendingIntent);

            // The sound and vibration settings are read again here with the same keys and defaults
            // as in GROUP_KEY_EMAILS, which keeps the two IDs equal.
            createChannel(context, AppUtils.getBooleanSetting(context, "소리", false), AppUtils.getBooleanSetting(context, "진동", true), "channel", notificationId, pb, true, "");
        } else {

            final NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
            bigStyle.bigText(message);
            mBuilder.setStyle(bigStyle);

            //Notification에 대한 pendingIntent
            mBuilder.setContentIntent(pendingIntent);

            // Defaults match the O path: vibration is on unless "진동" is off, and sound plays only
            // when "소리" is on.
            if (AppUtils.getBooleanSetting(context, "진동", true)) {
                mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            }
            if (AppUtils.getBooleanSetting(context, "소리", false)) {
                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                mBuilder.setSound(defaultSoundUri);
            }
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            //푸시 아이디
            notificationManager.notify(notificationId, mBuilder.build());
        }
    }


    @Override
    public void onReceive(final Context context, Intent intent) {

        //인텐트 받는 곳
        if (intent.getAction().equals("MessageRecevie")) {
            // Kept in a field because the Handler calls showNotification later and passes this
            // stored context.
            this.context = context;

            message = intent.getExtras().getString("msg");
            type = intent.getExtras().getString("type");
            url = intent.getExtras().getString("url");

            // msg is non-null when the broadcast comes from FcmListenerService, which sends an
            // empty string for a missing key; an empty message shows nothing.
            if (!message.isEmpty()) {

                // When the "푸시" setting is false, no push notification is shown at all; its
                // default is true.
                if(AppUtils.getBooleanSetting(context, "푸시", true)) {

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                // Only queues a message; showNotification runs when the Handler's
                                // looper processes it.
                                handler.sendEmptyMessage(0);

                            } catch (Exception e) {
                            }
                        }
                    }).run();
                }
            }
        }
    }
}
