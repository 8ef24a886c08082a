/*
 * Starts SplashActivity against the test's server and follows the launch path. The device is
 * registered, and the settings and shop list arrive from the server. The splash then finishes and
 * hands the server's menu to MainActivity as the "data" extra. A second case points the app at an
 * address with no server and expects the network-error toast, a finish and no next screen.
 */
package com.norneria.baseapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norneria.baseapp.AppUtils;
import com.norneria.baseapp.BaseApplication;
import com.norneria.baseapp.ServerTest;
import com.norneria.baseapp.server.FCMResult;
import com.tvnewsapp.freeview.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class SplashActivityTest extends ServerTest {

    @Test
    public void launcherRegistersTheDeviceAndOpensTheMainScreenWithTheServersTiles() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peekNextStartedActivity leaves the queued intent in place, so getNextStartedActivity
        // below still returns it.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        // The server records each device registration's posted fields in arrival order, and the
        // last entry is this launch's.
        Map<String, String> device = server.devices().get(server.devices().size() - 1);
        assertEquals("com.tvnewsapp.freeview", device.get("package"));
        assertTrue(!device.get("Regidx").isEmpty());
        assertEquals("standin-youtube-key", AppUtils.getStringSetting(splash, "key"));
        assertEquals("true", AppUtils.getStringSetting(splash, "screen"));
        assertEquals(1, BaseApplication.getShopList().size());
        assertTrue(splash.isFinishing());

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The server's settings give 3 menu tiles. MainActivity adds the shop tile, giving 4 rows
        // with the shop tile at index 1.
        assertEquals(3, ((FCMResult) next.getSerializableExtra("data")).getMainmenu().size());
        RecyclerView grid = Robolectric.buildActivity(MainActivity.class, next).setup().get().findViewById(R.id.recyclerView);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(1, grid.getAdapter().getItemViewType(1));
    }

    @Test
    public void withTheServerDownTheLauncherShowsTheNetworkErrorAndFinishes() {
        // System properties are process-wide. The server address is restored in finally, so later
        // tests reach the test server even if an assert fails.
        System.setProperty("api.server", "http://127.0.0.1:9");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitFor(splash::isFinishing);
            assertEquals(splash.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            System.setProperty("api.server", server.url());
        }
    }
}
