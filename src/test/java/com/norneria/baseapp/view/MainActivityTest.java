/*
 * Drives MainActivity under Robolectric with a menu built in the test and checks the activity's
 * behaviour. It checks how the shop tile is placed in the grid, what each tile and button starts,
 * the back-press dialog, the stored banner and the ad paths. The settings helper builds an
 * FCMResult, and open passes it to the activity as the "data" extra. Settings stored through
 * AppUtils are written before open, so they are already in place when the activity is built. The
 * @Before method refills BaseApplication's shop list with one gift before each test, so every grid
 * has exactly one shop tile.
 */
package com.norneria.baseapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norneria.baseapp.AppUtils;
import com.norneria.baseapp.BaseApplication;
import com.norneria.baseapp.CategoryLabels;
import com.norneria.baseapp.ServerTest;
import com.norneria.baseapp.server.FCMResult;
import com.tvnewsapp.freeview.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

public class MainActivityTest extends ServerTest {

    static FCMResult settings(String... tiles) {
        FCMResult result = new FCMResult();
        ArrayList<FCMResult.mainmenu> menu = new ArrayList<>();
        for (String tile : tiles) {
            FCMResult.mainmenu item = result.new mainmenu();
            // split takes a regex, so the pipe must be escaped. A bare "|" is an alternation of
            // two empty patterns and would split the text between every character.
            String[] nameAndLink = tile.split("\\|");
            item.setName(nameAndLink[0]);
            item.setSubcat(nameAndLink[0] + "-sub");
            item.setWeblink(nameAndLink.length > 1 ? nameAndLink[1] : "");
            menu.add(item);
        }
        result.setMainmenu(menu);
        return result;
    }

    static MainActivity open(FCMResult settings) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("data", settings);
        // setup() takes the activity through create, start, resume and visible. Idling the main
        // looper afterwards runs the work posted during those steps, so the tests see the finished
        // screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * BaseApplication's shop list is static, so it is replaced before every test to keep one
     * test's list from leaking into the next.
     */
    @Before
    public void oneShopItem() {
        FCMResult.shopdata gift = new FCMResult().new shopdata();
        gift.setGiftname("커피");
        gift.setGiftlink("https://shop.example/gift/coffee");
        ArrayList<FCMResult.shopdata> shop = new ArrayList<>();
        shop.add(gift);
        BaseApplication.setShopList(shop);
    }

    @Test
    public void showsTheMenuTilesWithTheShopTileBetweenThem() {
        // Two menu tiles plus the shop tile give 3 rows. View type 1 at index 1 shows the shop
        // tile placed between the two menu tiles, which are type 0.
        RecyclerView grid = open(settings("뉴스", "연예")).findViewById(R.id.recyclerView);

        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(0, grid.getAdapter().getItemViewType(0));
        assertEquals(1, grid.getAdapter().getItemViewType(1));
        assertEquals(0, grid.getAdapter().getItemViewType(2));
    }

    @Test
    public void withOneTileTheShopTileComesFirst() {
        // With a single menu tile, the shop tile sits at index 0 and the menu tile follows it,
        // giving 2 rows.
        RecyclerView grid = open(settings("뉴스")).findViewById(R.id.recyclerView);

        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(1, grid.getAdapter().getItemViewType(0));
    }

    @Test
    public void eachTileAndButtonOpensItsScreen() {
        MainActivity main = open(settings("뉴스", "날씨|https://weather.example/today"));
        RecyclerView grid = main.findViewById(R.id.recyclerView);

        // Row 0 is 뉴스, which has no weblink. It opens HomeActivity with its name and sets
        // CategoryLabels.allLabel to the tile's subcat.
        tapRow(grid, 0, 0);
        Intent home = nextStarted(main);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("뉴스", home.getStringExtra("name"));
        assertEquals("뉴스-sub", CategoryLabels.allLabel);

        // Row 2 is 날씨, the second menu tile, because the shop tile takes index 1. Its weblink
        // opens as a VIEW intent carrying the Custom Tabs toolbar colour extra.
        tapRow(grid, 2, 0);
        Intent web = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://weather.example/today", web.getDataString());
        assertTrue(web.hasExtra("android.support.customtabs.extra.TOOLBAR_COLOR"));

        // Row 1 is the shop tile, and it opens the link of the gift stored in @Before.
        tapRow(grid, 1, 0);
        assertEquals("https://shop.example/gift/coffee", nextStarted(main).getDataString());

        main.findViewById(R.id.news_btn).performClick();
        assertEquals(NewsActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        main.findViewById(R.id.fortune_btn).performClick();
        assertEquals(FortuneInfoActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Clicks the options menu item through Robolectric's activity shadow. No real menu key is
        // pressed.
        shadowOf(main).clickMenuItem(R.id.action_setting);
        assertEquals(SettingActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void backShowsTheEndPopupWhoseImageOpensItsLinkAndExitFinishes() {
        // Both end-popup settings are stored before the activity opens. With them, the back dialog
        // shows the titled image, and tapping the image opens the stored link.
        AppUtils.putStringSetting(RuntimeEnvironment.getApplication(), "end_popup_link", "https://event.example/end");
        AppUtils.putStringSetting(RuntimeEnvironment.getApplication(), "end_popup_title", "연말 이벤트");
        MainActivity main = open(settings("뉴스"));

        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(R.id.ad_text);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("연말 이벤트", title.getText().toString());
        dialog.findViewById(R.id.ad_image).performClick();
        assertEquals("https://event.example/end", nextStarted(main).getDataString());

        // Dialog buttons deliver their click and dismissal through a Handler. The looper must idle
        // before isFinishing reflects the positive button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theEndPopupTitleShowsOnlyWhenItIsSet() {
        AppUtils.putStringSetting(RuntimeEnvironment.getApplication(), "end_popup_link", "https://event.example/end");
        // Only the link is stored and the title is not, so the title view is GONE.
        AppUtils.putStringSetting(RuntimeEnvironment.getApplication(), "menu_hot", "뉴스");
        MainActivity main = open(settings("뉴스"));

        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.ad_text).getVisibility());
    }

    @Test
    public void withoutAPopupBackShowsThePlainDialogAndCancelKeepsTheScreen() {
        MainActivity main = open(settings("뉴스"));

        // With no end-popup link stored, the back dialog holds the BannerView. The negative button
        // closes the dialog and leaves the activity running.
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.BannerView) != null);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aStoredBannerShowsAndOpensItsLink() {
        // A stored banner_view link makes custom_img visible, and a click opens that link.
        AppUtils.putStringSetting(RuntimeEnvironment.getApplication(), "banner_view", "https://banner.example/go");
        MainActivity main = open(settings("뉴스"));

        View banner = main.findViewById(R.id.custom_img);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        assertEquals("https://banner.example/go", nextStarted(main).getDataString());
    }

    @Test
    public void withABannerAdTheMenuGridStillHasRowsOnScreen() {
        AppUtils.putStringSetting(RuntimeEnvironment.getApplication(), "showad", "true");
        AppUtils.putStringSetting(RuntimeEnvironment.getApplication(), "ad_banner_key", "banner-key");
        MainActivity main = open(settings("뉴스", "연예"));

        assertEquals(View.VISIBLE, main.findViewById(R.id.BannerView).getVisibility());
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        // Checks that the banner area leaves the grid room to lay out. With ads on, the grid must
        // still have a non-zero height and at least one laid-out row.
        assertTrue(grid.getHeight() > 0);
        assertTrue(grid.getChildCount() > 0);
    }

    @Test
    public void withAdsOnTheFullScreenAdOpensAndClosesItselfWhenNoAdIsFilled() {
        // With ads on and a full-screen key, opening MainActivity starts AdActivity. On this test
        // classpath, InterstitialAd reports every load as a no-fill failure on the main looper.
        AppUtils.putStringSetting(RuntimeEnvironment.getApplication(), "showad", "true");
        AppUtils.putStringSetting(RuntimeEnvironment.getApplication(), "ad_full_key", "full-key");
        MainActivity main = open(settings("뉴스"));

        Intent ad = nextStarted(main);
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        AdActivity adActivity = Robolectric.buildActivity(AdActivity.class, ad).setup().get();
        // Waits until AdActivity finishes itself after the no-fill failure. Nothing in the test
        // closes it.
        waitFor(adActivity::isFinishing);
    }
}
