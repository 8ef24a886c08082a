/*
 * Tests HomeActivity, the screen opened for a main-menu tile. The activity is built with the
 * tile's name, its menu switches fragments, and each list's rows, taps and stored effects are
 * checked against the server's answers. show builds the activity only on its first call and reuses
 * it afterwards, so one test can walk several menu items on one instance. It clicks the given item
 * unless given 0, idles the main looper and returns whichever view has the id recyclerView. The
 * @Before step seeds a one-gift shop list and sets the category label that the lists use.
 */
package com.norneria.baseapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norneria.baseapp.AppUtils;
import com.norneria.baseapp.BaseApplication;
import com.norneria.baseapp.CategoryLabels;
import com.norneria.baseapp.ServerTest;
import com.norneria.baseapp.database.MusicDatabase;
import com.norneria.baseapp.fortune.TWFortuneFragment;
import com.norneria.baseapp.fortune.TWfortuneActivity;
import com.norneria.baseapp.fragments.AlbumFragment;
import com.norneria.baseapp.fragments.AppListFragment;
import com.norneria.baseapp.fragments.ConcertFragment;
import com.norneria.baseapp.fragments.MusicListFragment;
import com.norneria.baseapp.fragments.NewsFragment;
import com.norneria.baseapp.fragments.OnlineMusicFragment;
import com.norneria.baseapp.fragments.SavedMusicFragment;
import com.norneria.baseapp.fragments.SettingsFragment;
import com.norneria.baseapp.server.FCMResult;
import com.tvnewsapp.freeview.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;

import vendor.consent.sdk.ConsentSDK;

public class HomeActivityTest extends ServerTest {
    /**
     * Null until show first runs. JUnit creates a new test instance for each test, so every test
     * starts with a new activity.
     */
    private HomeActivity home;

    @Before
    public void openTheNewsTile() {
        // shopdata is an inner class, so it is created through an outer FCMResult instance.
        FCMResult.shopdata gift = new FCMResult().new shopdata();
        gift.setGiftname("커피");
        // This single gift is the shop row that the video list places at position 2.
        BaseApplication.setShopList(new ArrayList<>(Collections.singletonList(gift)));
        // The label is a static field that some news tests change, so it is reset before every
        // test.
        CategoryLabels.allLabel = "뉴스";
    }

    private RecyclerView show(int menuItem) {
        if (home == null) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
            // These are the extras a tile click carries; name becomes the action bar title.
            intent.putExtra("main", true);
            intent.putExtra("name", "뉴스");
            home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        }
        // 0 keeps the current fragment, which on first build is the video list.
        if (menuItem != 0) shadowOf(home).clickMenuItem(menuItem);
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up on the activity, so it finds the list of whatever fragment now fills the
        // container.
        return home.findViewById(R.id.recyclerView);
    }

    private Object shown() {
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void titledByTheTileItShowsTheVideoListFirstAndEachMenuItemItsFragment() {
        show(0);
        assertEquals("뉴스", home.getSupportActionBar().getTitle());
        assertTrue(shown() instanceof MusicListFragment);

        // Parallel arrays: menu item i must show fragment i, compared by exact class. The last
        // entry returns to the video list.
        int[] items = {R.id.menu_online, R.id.menu_saved, R.id.menu_album, R.id.menu_concert, R.id.menu_news, R.id.menu_app, R.id.menu_twfortune, R.id.menu_setting, R.id.menu_music};
        Class<?>[] fragments = {OnlineMusicFragment.class, SavedMusicFragment.class, AlbumFragment.class, ConcertFragment.class, NewsFragment.class, AppListFragment.class, TWFortuneFragment.class, SettingsFragment.class, MusicListFragment.class};
        for (int i = 0; i < items.length; i++) {
            show(items[i]);
            assertEquals(fragments[i], shown().getClass());
        }
        // This item starts an activity instead of swapping a fragment.
        show(R.id.menu_fortunejp);
        assertEquals(FortuneJPInfoActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void theVideoListShowsTheCategoryMostViewedFirstWithAShopRowAndPlaysFromTheTappedRow() {
        RecyclerView list = show(0);
        // Four rows: three videos plus the shop row, which has view type 2 at position 2. Row 0 is
        // the most viewed video.
        waitForRows(list, 4);
        assertEquals(2, list.getAdapter().getItemViewType(2));
        assertEquals("뉴스 경제 브리핑", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_text)).getText());

        // Row 3 sits after the shop row, so the player gets video index 2 (3 minus the one shop
        // row), and the play list holds nws0003 there.
        tapRow(list, 3, R.id.base_linear);
        Intent player = nextStarted(home);
        assertEquals(PlayerWebActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(2, player.getIntExtra("position", -1));
        assertEquals("nws0003", BaseApplication.getMusicList().get(2).getHash());
    }

    @Test
    public void selectAllClearsAndRestoresTheChecksAndPlayTakesTheCheckedRowsFromTheFirst() {
        RecyclerView list = show(0);
        waitForRows(list, 4);

        // The first select-all tap clears every check, so play toasts music_empty and starts
        // nothing.
        home.findViewById(R.id.select_linear).performClick();
        home.findViewById(R.id.play_linear).performClick();
        assertEquals(home.getString(R.string.music_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // The second tap checks every row again. Unchecking row 0 (nws0002) leaves two videos, so
        // play starts at position 0 of a two-item list that begins with nws0001.
        home.findViewById(R.id.select_linear).performClick();
        waitForRows(list, 4);
        tapRow(list, 0, R.id.check_frame);
        home.findViewById(R.id.play_linear).performClick();
        Intent player = nextStarted(home);
        assertEquals(0, player.getIntExtra("position", -1));
        assertEquals(2, BaseApplication.getMusicList().size());
        assertEquals("nws0001", BaseApplication.getMusicList().get(0).getHash());
    }

    @Test
    public void saveStoresTheSongASecondTapRemovesItAndShareSendsTheWatchLink() {
        RecyclerView list = show(0);
        waitForRows(list, 4);

        // Row 0 is nws0002. The same save control toggles, so the second tap deletes the row it
        // stored.
        tapRow(list, 0, R.id.save_text);
        assertEquals("1", home.mDatabase.countByHash("nws0002"));
        tapRow(list, 0, R.id.save_text);
        assertEquals("0", home.mDatabase.countByHash("nws0002"));

        tapRow(list, 0, R.id.share_text);
        // The started intent carries the actual send intent under EXTRA_INTENT, as a chooser does.
        Intent share = nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the title, a newline, then the YouTube watch URL for the hash.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("뉴스 경제 브리핑\nhttps://www.youtube.com/watch?v=nws0002"));
    }

    @Test
    public void theLatestVideosListSavesAndPlaysTheTappedRow() {
        RecyclerView list = show(R.id.menu_online);
        // This list has three rows and no shop row, so row 1 maps straight to position 1 and the
        // play list keeps all three videos.
        waitForRows(list, 3);

        tapRow(list, 1, R.id.save_text);
        assertEquals("1", home.mDatabase.countByHash("nws0001"));
        tapRow(list, 1, R.id.base_linear);
        assertEquals(1, nextStarted(home).getIntExtra("position", -1));
        assertEquals(3, BaseApplication.getMusicList().size());
    }

    @Test
    public void savedVideosShowNewestFirstAndRemovingOneDropsIt() {
        // Inserted in this order so new001 is the newest and must be listed first.
        MusicDatabase saved = new MusicDatabase(RuntimeEnvironment.getApplication());
        saved.insertData("old001", "먼저 저장", "tvnews", "뉴스", "", "", "");
        saved.insertData("new001", "나중 저장", "tvnews", "뉴스", "", "", "");
        RecyclerView list = show(R.id.menu_saved);
        waitForRows(list, 2);
        assertEquals("나중 저장", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_text)).getText());

        // On the saved list the save control removes the video, and the list drops to one row.
        tapRow(list, 0, R.id.save_text);
        waitForRows(list, 1);
        assertEquals("0", saved.countByHash("new001"));

        // The remaining row, old001, plays from position 0.
        tapRow(list, 0, R.id.base_linear);
        assertEquals(0, nextStarted(home).getIntExtra("position", -1));
        assertEquals("old001", BaseApplication.getMusicList().get(0).getHash());
    }

    @Test
    public void withNoSavedVideosTheEmptyViewShows() {
        show(R.id.menu_saved);
        // include holds the empty view, which is visible when nothing is saved.
        assertEquals(View.VISIBLE, home.findViewById(R.id.include).getVisibility());
    }

    @Test
    public void albumsLoadPageByPageUntilTheLastAndATapPlaysTheYoutubeResults() {
        // A YouTube key setting is stored so an album tap can fetch results; the next test leaves
        // it unset.
        AppUtils.putStringSetting(RuntimeEnvironment.getApplication(), "key", "standin-youtube-key");
        // Paging: the first page brings 5 albums, and scrolling to the end fetches a second page
        // with 1 more. A third request then adds nothing. After that, scrolling back up and down
        // again must send no fourth request, so the count stays at before + 3 and the items at 6.
        int before = calls("music_list.php");
        RecyclerView list = show(R.id.menu_album);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        list.scrollBy(0, 5000);
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        list.scrollBy(0, 5000);
        waitFor(() -> calls("music_list.php") == before + 3);
        list.scrollBy(0, -5000);
        list.scrollBy(0, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(before + 3, calls("music_list.php"));
        assertEquals(6, list.getAdapter().getItemCount());
        // Back at the top, the test waits until row 0 has a view holder, so there is a view to
        // tap.
        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);

        tapRow(list, 0, 0);
        assertEquals(PlayerWebActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        // The player's list holds the YouTube results for the tapped album, starting with alb0001.
        assertEquals("alb0001", BaseApplication.getMusicList().get(0).getHash());
    }

    @Test
    public void withoutAYoutubeKeyAnAlbumTapShowsTheNetworkError() {
        RecyclerView list = show(R.id.menu_album);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        tapRow(list, 0, 0);
        // Without a key the album tap ends in network_error, so the wait is on that toast text.
        waitFor(() -> home.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void listsSayWhenTheServerFailsEvenAfterTheUserHasLeftThem() throws IOException {
        // The failing answers are held back until all five lists have been opened. Four of them
        // are answered after another menu item has been chosen, yet each still raises one toast,
        // five in all.
        CountDownLatch answers = failingServer();
        int[] items = {R.id.menu_online, R.id.menu_concert, R.id.menu_album, R.id.menu_app, R.id.menu_saved};
        for (int item : items) show(item);
        answers.countDown();
        waitFor(() -> ShadowToast.shownToastCount() == 5);
        assertEquals(home.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void concertsListAndATapOpensTheConcertPage() {
        RecyclerView list = show(R.id.menu_concert);
        waitForRows(list, 2);
        tapRow(list, 1, 0);
        Intent page = nextStarted(home);
        assertEquals("https://tickets.example/concert/2", page.getDataString());
        // The toolbar colour extra marks the intent as a Custom Tab launch.
        assertTrue(page.hasExtra("android.support.customtabs.extra.TOOLBAR_COLOR"));
    }

    @Test
    public void recommendedAppsLeaveThisAppOutAndATapOpensTheStore() {
        RecyclerView list = show(R.id.menu_app);
        waitForRows(list, 2);
        tapRow(list, 0, 0);
        assertEquals("market://details?id=com.radioapp.replay", nextStarted(home).getDataString());
    }

    @Test
    public void newsShowsTheCategoryRssItemsWithSourceAndDateAndATapOpensTheLink() {
        // Dates are rendered in the default time zone, so it is fixed to Seoul to match 09:30.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"));
        RecyclerView list = show(R.id.menu_news);
        waitForRows(list, 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("가수 뉴스 특집 공연", ((TextView) row.findViewById(R.id.title_text)).getText());
        // Source and formatted date, joined by " | ".
        assertEquals("연합뉴스 | 2026.12.10 09:30", ((TextView) row.findViewById(R.id.date_text)).getText());
        tapRow(list, 0, 0);
        assertEquals("https://news.example/rss/1", nextStarted(home).getDataString());
    }

    @Test
    public void newsWithoutItemsShowsTheEmptyViewAndAnItemWithoutAuthorTakesTheCategory() {
        // A category with no RSS items shows the empty view instead of rows.
        CategoryLabels.allLabel = "날씨";
        show(R.id.menu_news);
        waitFor(() -> home.findViewById(R.id.include).getVisibility() == View.VISIBLE);

        // This category's item has no author, so the category name takes its place before the
        // separator.
        CategoryLabels.allLabel = "연예";
        RecyclerView list = show(R.id.menu_news);
        waitForRows(list, 1);
        assertTrue(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.date_text)).getText().toString().startsWith("연예 | "));
    }

    @Test
    public void settingsSwitchesFlipAndPersistAndQuietHoursStoreTheChosenTime() {
        show(R.id.menu_setting);
        CheckBox push = home.findViewById(R.id.push_btn);
        // Push starts on. One tap each then turns push off, sound on and vibration off, and each
        // change is stored at once.
        assertTrue(push.isChecked());
        push.performClick();
        assertFalse(push.isChecked());
        assertFalse(AppUtils.getBooleanSetting(home, "푸시", true));
        home.findViewById(R.id.sound_btn).performClick();
        assertTrue(AppUtils.getBooleanSetting(home, "소리", false));
        home.findViewById(R.id.viv_btn).performClick();
        assertFalse(AppUtils.getBooleanSetting(home, "진동", true));

        // The quiet-hours times stay hidden until sleep_img is tapped; the start time shows PM
        // 10:00 before any choice.
        assertEquals(View.GONE, home.findViewById(R.id.time_linear).getVisibility());
        home.findViewById(R.id.sleep_img).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.time_linear).getVisibility());
        assertEquals("PM 10:00", ((TextView) home.findViewById(R.id.start_text)).getText());
        home.findViewById(R.id.end_linear).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 7:05 shows as AM 07:05. Only the hour, 7, is read back under 종료시, and 8 is the fallback
        // if nothing was stored.
        picker.updateTime(7, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("AM 07:05", ((TextView) home.findViewById(R.id.end_text)).getText());
        assertEquals(7, AppUtils.getTimerValue(home, "종료시", 8));
    }

    @Test
    public void theConsentRowShowsWhileConsentIsRequiredAndAsksForIt() {
        show(R.id.menu_setting);
        View consent = home.findViewById(R.id.agree_linear);
        // The row shows while consent is required, and tapping it must leave ConsentSDK reporting
        // consent as no longer required.
        assertEquals(View.VISIBLE, consent.getVisibility());
        consent.performClick();
        assertFalse(ConsentSDK.isConsentRequired(home));
    }

    @Test
    public void eachSignOpensItsHoroscopeWhichListsThatSignsEntries() {
        show(R.id.menu_twfortune);
        // image_1 is the first sign, passed to the horoscope as the code aquarius.
        home.findViewById(R.id.image_1).performClick();
        Intent sign = nextStarted(home);
        assertEquals("aquarius", sign.getStringExtra("code"));

        TWfortuneActivity horoscope = Robolectric.buildActivity(TWfortuneActivity.class, sign).setup().get();
        // The horoscope built from that intent must list two entries for the sign.
        waitForRows(horoscope.findViewById(R.id.recyclerView), 2);
    }
}
