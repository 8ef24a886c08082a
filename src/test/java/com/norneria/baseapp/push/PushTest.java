/*
 * Drives the push-message service and the token-refresh service directly, then reads back what
 * Robolectric records: posted notifications, broadcasts and stored settings. receive puts msg,
 * type and url into a data map, delivers it to a freshly created service, and returns every
 * notification posted so far. opens reads the intent saved in a notification's content
 * PendingIntent. Settings persist within a test, so the push switch is turned off and on again
 * inside one test.
 */
package com.norneria.baseapp.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.norneria.baseapp.AppUtils;
import com.norneria.baseapp.ServerTest;
import com.norneria.baseapp.view.SplashActivity;
import com.tvnewsapp.freeview.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushTest extends ServerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private List<Notification> receive(String msg, String type, String url) {
        Map<String, String> data = new HashMap<>();
        data.put("msg", msg);
        data.put("type", type);
        data.put("url", url);
        Robolectric.buildService(FcmListenerService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // Idled before reading so any work the service posted to the main thread has run and its
        // notification is posted.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private Intent opens(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void aMessageIsNotifiedWithTheAppNameRaisesTheBadgeAndOpensTheApp() {
        List<Notification> posted = receive("새 소식이 있습니다", "", "");

        assertEquals(1, posted.size());
        assertEquals(app.getString(R.string.app_name), posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("새 소식이 있습니다", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SplashActivity.class.getName(), opens(posted.get(0)).getComponent().getClassName());
        assertEquals(1, AppUtils.getIntSetting(app, "BADGE", 0));
        // The badge update is the last broadcast recorded. With one message the count goes from 0
        // to 1, matching the stored BADGE setting.
        Intent badge = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", badge.getAction());
        assertEquals(1, badge.getIntExtra("badge_count", 0));
    }

    @Test
    public void aMessageWithATypeOpensItsUrl() {
        // A non-empty type makes the notification open its url with ACTION_VIEW instead of
        // SplashActivity.
        List<Notification> posted = receive("속보", "news", "https://news.example/articles/1");

        Intent opened = opens(posted.get(0));
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://news.example/articles/1", opened.getDataString());
    }

    @Test
    public void withPushOffOrAnEmptyMessageNothingIsPosted() {
        // Two cases that must both post nothing: a message with push switched off, then an empty
        // message with push on again.
        AppUtils.putBooleanSetting(app, "푸시", false);
        assertTrue(receive("속보", "", "").isEmpty());
        AppUtils.putBooleanSetting(app, "푸시", true);
        assertTrue(receive("", "", "").isEmpty());
    }

    @Test
    public void aRefreshedTokenIsRegisteredWithTheServer() {
        Robolectric.buildService(InstanceIDListenerService.class).create().get().onTokenRefresh();

        // This token must show up among the devices the server has recorded, paired with this
        // app's package. The devices are copied into a new list on each check.
        String token = FirebaseInstanceId.getInstance().getToken();
        waitFor(() -> new ArrayList<>(server.devices()).stream().anyMatch(device -> token.equals(device.get("Regidx"))
                && "com.tvnewsapp.freeview".equals(device.get("package"))));
    }
}
