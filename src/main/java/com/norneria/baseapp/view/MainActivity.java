/*
 * Shows the main menu grid built from an FCMResult passed in the launching intent, prepares an
 * exit dialog for the back key, and places ads or a custom banner according to string settings
 * read through AppUtils. onCreate binds the views and buttons, builds the exit dialog through
 * showEndPopup or showAdDialog, sets up the bottom banner, then reads the "data" extra and calls
 * loadMenu, which needs fcmResult and the RecyclerView's layout manager already set.
 * loadFullScreenAd loads an interstitial ad, and onNewIntent shows it when the new intent's
 * "adshow" extra is true. The activity registers itself with InstanceHolder in onCreate and
 * unregisters in onDestroy.
 */
package com.norneria.baseapp.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.norneria.baseapp.AppUtils;
import com.norneria.baseapp.BaseActivity;
import com.norneria.baseapp.BaseApplication;
import com.norneria.baseapp.CategoryLabels;
import com.norneria.baseapp.InstanceHolder;
import com.norneria.baseapp.adapter.GridSpacingDecoration;
import com.norneria.baseapp.adapter.MainMenuAdapter;
import com.norneria.baseapp.server.FCMResult;
import com.tvnewsapp.freeview.R;

import vendor.consent.sdk.ConsentSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainActivity extends BaseActivity {
    /**
     * Exit dialog built once in onCreate by showEndPopup or showAdDialog and shown only by
     * onBackPressed; it stays null until one of those builders has run.
     */
    private AlertDialog dialog;
    /**
     * Shared by both dialog builders and replaced on every build, so it only holds the last
     * builder used.
     */
    private AlertDialog.Builder dialogBuilder;
    private FCMResult fcmResult;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private FrameLayout agreeLayout;
    private CheckBox agreeCheck;
    private Button okButton;
    private AppCompatButton newsButton;
    private AppCompatButton fortuneButton;
    /**
     * Created only when ad_full_key is non-empty, and replaced by a new instance each time an ad
     * closes.
     */
    private InterstitialAd interstitialAd;
    /**
     * Set by the ad listener when an interstitial loads, then overwritten from the "adshow" extra
     * in onNewIntent.
     */
    private boolean adLoaded;

    private GridLayoutManager gridLayoutManager;
    /**
     * Gates the agreement overlay in onCreate; while it is false the overlay is hidden without
     * reading agree_app.
     */
    private boolean agreeEnabled = false;

    /**
     * Builds the exit dialog from the stored end_popup settings. If the build throws, the plain
     * exit dialog is built instead.
     */
    private void showEndPopup() {
        try {
            dialogBuilder = new AlertDialog.Builder(this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent because the view only becomes the dialog's content through
            // setView below.
            View popup_content = inflater.inflate(R.layout.dialog_ad, null);
            ImageView iv_img = (ImageView) popup_content.findViewById(R.id.ad_image);
            TextView tv_tit = (TextView) popup_content.findViewById(R.id.ad_text);
            // Loads the image URL stored in end_popup_image, first showing a 60% size thumbnail
            // and cross-fading to the full image.
            Glide.with(this).load(AppUtils.getStringSetting(this, "end_popup_image")).thumbnail(0.6F).crossFade().into(iv_img);
            // The title shows only when end_popup_title is set.
            if (AppUtils.getStringSetting(MainActivity.this, "end_popup_title").isEmpty()) {
                tv_tit.setVisibility(View.GONE);
            } else {
                tv_tit.setVisibility(View.VISIBLE);
                tv_tit.setText(Html.fromHtml(AppUtils.getStringSetting(MainActivity.this, "end_popup_title")));
            }
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the image opens end_popup_link with ACTION_VIEW; if no activity can
                    // start it, the exception is swallowed and the tap does nothing.
                    Uri uri = Uri.parse(AppUtils.getStringSetting(MainActivity.this, "end_popup_link"));
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(webIntent);
                    } catch (Exception e) {
                    }
                }
            });
            // A fresh builder replaces the one created at the top of the try block.
            dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setView(popup_content);
            dialogBuilder.setCancelable(true);
            // Exit finishes the activity, Cancel only closes the dialog, and the neutral button
            // opens the app's store page through a market URI.
            dialogBuilder.setPositiveButton(getResources().getText(R.string.exit_txt), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    MainActivity.this.finish();
                }
            });
            dialogBuilder.setNegativeButton(getResources().getText(R.string.cancel_txt), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                }
            });
            dialogBuilder.setNeutralButton(getResources().getText(R.string.review_txt), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        // If no app handles the market URI, startActivity throws and the exception
                        // is swallowed.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tvnewsapp.freeview"));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });
            // The dialog is created but not shown; onBackPressed shows it.
            dialog = dialogBuilder.create();
        } catch (Exception ignored) {
            // Any exception while building the custom popup falls back to the plain exit dialog
            // with no ad.
            showAdDialog(false);
        }
    }

    /**
     * Builds the same three-button exit dialog around the ad_item layout. With ad true, a
     * non-empty ad_banner_key adds a medium-rectangle AdView to BannerView and starts loading it,
     * and a null or empty key hides that slot. With ad false, BannerView keeps the visibility set
     * in the layout.
     */
    private void showAdDialog(boolean ad) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout popup_content = (LinearLayout) inflater.inflate(R.layout.ad_item, null);
        if (ad) {
            FrameLayout BannerView = (FrameLayout) popup_content.findViewById(R.id.BannerView);
            if (AppUtils.getStringSetting(MainActivity.this, "ad_banner_key") == null || AppUtils.getStringSetting(MainActivity.this, "ad_banner_key").isEmpty()) {
                BannerView.setVisibility(View.GONE);
            } else {
                BannerView.setVisibility(View.VISIBLE);
                AdView mAdView = new AdView(this);
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mAdView.setAdUnitId(AppUtils.getStringSetting(MainActivity.this, "ad_banner_key"));
                // MEDIUM_RECTANGLE is the 300x250 dp ad size, unlike the BANNER size used for the
                // bottom banner in onCreate.
                mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                BannerView.addView(mAdView);
                mAdView.loadAd(adRequest);
            }
        }

        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(popup_content);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setPositiveButton(getResources().getText(R.string.exit_txt), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                MainActivity.this.finish();
            }
        });
        dialogBuilder.setNegativeButton(getResources().getText(R.string.cancel_txt), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        dialogBuilder.setNeutralButton(getResources().getText(R.string.review_txt), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tvnewsapp.freeview"));
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
        // Replaces whatever dialog a previous build stored.
        dialog = dialogBuilder.create();
    }

    @Override
    public void onBackPressed() {
        // super is never called, so the back key always opens the exit dialog, and the activity
        // ends only through its Exit button.
        dialog.show();
    }

    /**
     * Runs only when ad_full_key is non-empty. It creates an interstitial, loads it with
     * ConsentSDK's request, and attaches a listener that sets adLoaded when the ad is ready.
     */
    private void loadFullScreenAd() {
        if (AppUtils.getStringSetting(this, "ad_full_key") != null && !AppUtils.getStringSetting(this, "ad_full_key").isEmpty()) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(AppUtils.getStringSetting(MainActivity.this, "ad_full_key"));
            interstitialAd.loadAd(ConsentSDK.buildAdRequest(this));
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Reloads after each close, creating a new InterstitialAd, so another ad can
                    // be ready for the next show.
                    loadFullScreenAd();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adLoaded = true;
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        }
    }

    /**
     * Holds both mainmenu entries and one shopdata entry, which is why the element type is Object.
     */
    private ArrayList<Object> menuItems;

    /**
     * Copies the main menu entries, inserts one random shop entry, and installs a new adapter. The
     * shop entry goes at index 1, or at index 0 when the menu has fewer than two items. For
     * example, menu [A,B,C] with shop S becomes [A,S,B,C], menu [A] becomes [S,A], and an empty
     * menu becomes [S].
     */
    private void loadMenu() {
        menuItems = new ArrayList<>();
        for (int i = 0; i < fcmResult.getMainmenu().size(); i++) {
            menuItems.add(fcmResult.getMainmenu().get(i));
        }

        // The shop list may be null here.
        ArrayList<FCMResult.shopdata> shopList = BaseApplication.getShopList();

        Random r = new Random();
        if (shopList != null) {
            if (shopList.size() > 0) {
                if (menuItems.size() > 1) {
                    // nextInt(size) returns a value from 0 to size-1; with three shop entries the
                    // index is 0, 1 or 2.
                    menuItems.add(1, shopList.get(r.nextInt(shopList.size())));
                } else {
                    menuItems.add(0, shopList.get(r.nextInt(shopList.size())));
                }
            }
        }

        MainMenuAdapter mainMenuAdapter = new MainMenuAdapter(this, menuItems, new MainMenuAdapter.MainMenuClickListener() {
            @Override
            public void onItemClick(View view, int position, FCMResult.mainmenu menuItem) {

                // A non-empty weblink opens in a Custom Tab; otherwise the item's subcategories
                // open in HomeActivity.
                if (menuItem.getWeblink() != null && !menuItem.getWeblink().isEmpty()) {
                    Uri uri = Uri.parse(menuItem.getWeblink());
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(getResources().getColor(R.color.colorPrimary));
                    CustomTabsIntent intent = builder.build();
                    final PackageManager pm = getPackageManager();
                    // Lists the activities that can handle the Custom Tab's VIEW intent. If the
                    // package checked below is among them, the intent is pinned to it; otherwise
                    // the system picks the handler.
                    List<ResolveInfo> resInfos = pm.queryIntentActivities(intent.intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfos) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        if (TextUtils.equals(packageName, "com.android.chrome")) {
                            intent.intent.setPackage("com.android.chrome");
                        }
                    }
                    intent.launchUrl(MainActivity.this, uri);
                } else {
                    // The subcategories go into a static field before HomeActivity starts with the
                    // extras main=true and the item's name.
                    CategoryLabels.allLabel = menuItem.getSubcat();
                    Intent intent = new Intent(MainActivity.this, HomeActivity.class);
                    intent.putExtra("main", true);
                    intent.putExtra("name", menuItem.getName());
                    startActivity(intent);
                }
            }
        });
        // Each call replaces the adapter, so the grid always reflects the latest menuItems list.
        recyclerView.setAdapter(mainMenuAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_main);

        // Paired with the unregister call in onDestroy.
        InstanceHolder.getInstance().register(this);

        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        agreeLayout = findViewById(R.id.agree_linear);
        agreeCheck = findViewById(R.id.check_img);
        okButton = findViewById(R.id.ok_btn);
        newsButton = findViewById(R.id.news_btn);
        fortuneButton = findViewById(R.id.fortune_btn);

        if (agreeEnabled) {
            if (!AppUtils.getStringSetting(this, "agree_app").equals("true")) {
                // An empty click listener makes the overlay consume taps, so they do not reach the
                // views underneath while it is visible.
                agreeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // OK always hides the overlay but stores "true" only when the box is
                        // checked, so an unchecked agreement shows the overlay again on the next
                        // create.
                        if (agreeCheck.isChecked()) {
                            AppUtils.putStringSetting(MainActivity.this, "agree_app", "true");
                        }
                        agreeLayout.setVisibility(View.GONE);
                    }
                });
            } else {
                agreeLayout.setVisibility(View.GONE);
            }
        } else {
            agreeLayout.setVisibility(View.GONE);
        }

        newsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, NewsActivity.class);
                startActivity(intent);
            }
        });

        fortuneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, FortuneInfoActivity.class);
                startActivity(intent);
            }
        });

        // Picks the exit dialog: a non-empty end_popup_link uses the custom popup. Otherwise
        // showad "true" uses the ad dialog plus the interstitial setup, and any other value uses
        // the plain dialog.
        if (!AppUtils.getStringSetting(MainActivity.this, "end_popup_link").isEmpty()) {
            showEndPopup();
        } else {
            if (AppUtils.getStringSetting(MainActivity.this, "showad").equals("true")) {
                showAdDialog(true);
                // The interstitial is preloaded only when end_ad is null or empty.
                if (AppUtils.getStringSetting(MainActivity.this, "end_ad") == null || AppUtils.getStringSetting(MainActivity.this, "end_ad").isEmpty()) {
                    loadFullScreenAd();
                }
                // AdActivity starts whenever ad_full_key is non-empty, regardless of the end_ad
                // check above.
                if (AppUtils.getStringSetting(this, "ad_full_key") != null && !AppUtils.getStringSetting(MainActivity.this, "ad_full_key").isEmpty()) {
                    startActivity(new Intent(this, AdActivity.class));
                }
            } else {
                showAdDialog(false);
            }
        }

        // A non-empty banner_view shows the banner_img image, and tapping it opens banner_view.
        // Otherwise, showad "true" with a non-empty ad_banner_key loads a standard banner ad into
        // BannerView.
        if (!AppUtils.getStringSetting(MainActivity.this, "banner_view").isEmpty()) {
            ImageView iv_custom_img = (ImageView) findViewById(R.id.custom_img);
            iv_custom_img.setVisibility(View.VISIBLE);
            Glide.with(this).load(AppUtils.getStringSetting(MainActivity.this, "banner_img")).thumbnail(0.6F).crossFade().into(iv_custom_img);
            iv_custom_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.getStringSetting(MainActivity.this, "banner_view")));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            if (AppUtils.getStringSetting(MainActivity.this, "showad").equals("true")) {
                FrameLayout BannerView = (FrameLayout) findViewById(R.id.BannerView);
                // An empty or null key leaves BannerView as the layout defines it.
                if (AppUtils.getStringSetting(MainActivity.this, "ad_banner_key") == null || AppUtils.getStringSetting(MainActivity.this, "ad_banner_key").isEmpty()) {
                    //nothing
                } else {
                    BannerView.setVisibility(View.VISIBLE);
                    AdView mAdView = new AdView(this);
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    mAdView.setAdUnitId(AppUtils.getStringSetting(MainActivity.this, "ad_banner_key"));
                    mAdView.setAdSize(AdSize.BANNER);
                    BannerView.addView(mAdView);
                    mAdView.loadAd(adRequest);

                }
            }
        }

        setSupportActionBar(toolbar);

        // getExtras() returns null when the intent carries no extras, so the launching intent must
        // supply the FCMResult under "data" or this line throws.
        fcmResult = (FCMResult) getIntent().getExtras().getSerializable("data");

        gridLayoutManager = new GridLayoutManager(MainActivity.this, 2);
        gridLayoutManager.setReverseLayout(false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (position) {
                    case 0:
                        return 1;
                    default:
                        return 1;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);

        // spanCount must match the grid's two columns so the decoration spaces each column
        // correctly.
        int spanCount = 2;
        int spacing = 30;
        boolean includeEdge = true;
        recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount, spacing, includeEdge));

        // Runs last because it reads fcmResult and fills the RecyclerView configured above.
        loadMenu();
    }

    @Override
    public void onDestroy() {
        InstanceHolder.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_newsmain, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the settings item is handled here; any other item returns false and is left to
        // default handling.
        if (id == R.id.action_setting) {
            startActivity(new Intent(MainActivity.this, SettingActivity.class));
            return true;
        }

        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When showad is "true", the new intent must carry extras, because getExtras() is
        // dereferenced outside the try block.
        if (AppUtils.getStringSetting(MainActivity.this, "showad").equals("true")) {
            adLoaded = intent.getExtras().getBoolean("adshow");
            if (adLoaded) {
                try {
                    // show() throws when interstitialAd was never created because ad_full_key was
                    // empty; that exception is swallowed.
                    interstitialAd.show();
                } catch (Exception ignored) {

                }
            }
        }
    }
}
