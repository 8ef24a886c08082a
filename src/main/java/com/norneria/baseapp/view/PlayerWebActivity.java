/*
 * Plays a list of video items in an embedded WebView and shows the same items below it in a
 * RecyclerView. onCreate binds the views, takes the shared item list from BaseApplication and the
 * start index from the intent extras, then calls setupWebView. setupWebView configures the
 * browser, its clients and its download handling, builds the list adapter, and loads the item at
 * the start index. A row tap plays the item, toggles it as a stored favourite in MusicDatabase,
 * shares it, or flips its removal mark. onActivityResult returns file-chooser results to the most
 * recently added FileChromeClient and loads any URL that comes back from request 24.
 */
package com.norneria.baseapp.view;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norneria.baseapp.BaseActivity;
import com.norneria.baseapp.BaseApplication;
import com.norneria.baseapp.CategoryLabels;
import com.norneria.baseapp.InstanceHolder;
import com.norneria.baseapp.adapter.MusicAdapter;
import com.norneria.baseapp.database.MusicDatabase;
import com.norneria.baseapp.server.BusResult;
import com.norneria.baseapp.server.MusicItem;
import com.norneria.baseapp.web.AppWebViewClient;
import com.norneria.baseapp.web.FileChromeClient;
import com.norneria.baseapp.web.JsBridge;
import com.norneria.baseapp.web.WebCallback;
import com.tvnewsapp.freeview.R;

import java.util.ArrayList;

public class PlayerWebActivity extends BaseActivity {

    private WebView webView;


    /**
     * Holds chrome clients in the order they were added. onActivityResult always reads the last
     * entry, so setupWebView must add its client before any file-chooser result arrives.
     */
    private ArrayList<FileChromeClient> chromeClients;
    private FileChromeClient chromeClient;
    private WebCallback webCallback;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    public Gson gson;
    public MusicDatabase store;
    private ArrayList<MusicItem> musicItems;
    private MusicAdapter adapter;
    private int cTime;
    /**
     * Hash of the item now playing, set by the start-up autoplay and by row taps that play an
     * item.
     */
    private String currentHash;
    /**
     * Index into musicItems taken from the "position" extra; autoplay happens only when it is
     * below the list size.
     */
    private int position;

    /**
     * Must run after onCreate has set musicItems, position and store, because it builds the
     * adapter from the list and plays the item at position.
     */
    private void setupWebView() {
        // Persists pending cookies: API 21 and later use CookieManager.flush, and older versions
        // use the legacy CookieSyncManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
        webCallback = new WebCallback() {
            @Override
            public void onCallback(boolean reload, String mime) {

            }
        };
        // JavaScript and DOM storage let the loaded page run its scripts, and the wide viewport
        // with overview mode scales a desktop-width layout down to fit the screen.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);

        chromeClients = new ArrayList<>();
        // Sends a fixed desktop Chrome user agent, so every request in this WebView looks like it
        // comes from a desktop browser.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.132 Safari/537.36");

        // Exposes the JsBridge to page scripts as the global object named "android".
        webView.addJavascriptInterface(new JsBridge(this), "android");
        webView.setWebViewClient(new AppWebViewClient(this, null, webCallback, false));
        chromeClient = new FileChromeClient(this, null, null,chromeClients, webCallback);
        webView.setWebChromeClient(chromeClient);
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                try {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.setMimeType(mimeType);
                    request.addRequestHeader("User-Agent", userAgent);
                    request.setDescription("Downloading file");
                    // Builds the file name from Content-Disposition. For example, inline;
                    // filename="a/b.mp4" loses its prefix, then its quotes, and becomes b.mp4
                    // after the last slash. Other forms, such as attachment; filename=x, keep
                    // their prefix text.
                    String filename = contentDisposition == null ? "" : contentDisposition.replace("inline; filename=", "");
                    filename = filename.replaceAll("\"", "");
                    // When the name contains neither slash nor backslash, max gives -1, and -1 + 1
                    // = 0 keeps the whole string.
                    filename = filename.substring(Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\')) + 1);
                    // An empty name, "." or ".." is replaced by a name that guessFileName derives
                    // from the URL and the MIME type.
                    if (filename.isEmpty() || filename.equals(".") || filename.equals("..")) {
                        filename = URLUtil.guessFileName(url, null, mimeType);
                    }
                    request.setTitle(filename);
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    // The file is saved in the public Downloads directory under the derived name,
                    // and a notification is shown when it completes.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
                    DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                    dm.enqueue(request);
                    Toast.makeText(getApplicationContext(), "다운로드 합니다.", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "다운로드하지 못했습니다.", Toast.LENGTH_LONG).show();
                }
            }
        });
        chromeClients.add(chromeClient);
       webView.setOnLongClickListener(new View.OnLongClickListener() {
           @Override
           public boolean onLongClick(View v) {
               // Returning false leaves long presses to the WebView's default handling.
               return false;
           }
       });
        // Creates the legacy sync manager instance that onPause and onResume later fetch through
        // getInstance.
        CookieSyncManager.createInstance(this);

        // An empty list leaves the RecyclerView without an adapter.
        if(musicItems.size()>0) {
            // The adapter gets its own copy of the list, but the click handler indexes musicItems
            // by pos, so both lists must keep the same order.
            adapter = new MusicAdapter(true, this, store, new ArrayList<Object>(musicItems), new MusicAdapter.MusicClickListener() {
                @Override
                public void onItemClick(View v, int pos, Object item) {
                    MusicItem data = (MusicItem) item;

                    switch (v.getId()) {
                        case R.id.save_text:
                            // toggle favorite: insert when not stored yet, otherwise delete
                            String savedCount = store.countByHash(musicItems.get(pos).getHash());
                            // countByHash returns a string; null, empty and "0" all count as not
                            // yet stored.
                            if (savedCount == null || savedCount.isEmpty() || savedCount.equals("0")) {
                                store.insertData(musicItems.get(pos).getHash(), musicItems.get(pos).getTitle(), "tvnews", CategoryLabels.allLabel, musicItems.get(pos).getImage(), "", "");
                            }
                            else{
                                store.deleteByHash(musicItems.get(pos).getHash());
                            }
                            // After either the insert or the delete, a BusResult with type
                            // "player" is posted on the InstanceHolder bus.
                            BusResult busResult = new BusResult();
                            busResult.setType("player");
                            InstanceHolder.getInstance().post(busResult);
                            break;
                        case R.id.share_text:
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            // The share text is the title and hash, a blank line, the app name,
                            // and a store link built from the pakeage string resource.
                            sendIntent.putExtra(Intent.EXTRA_TEXT, musicItems.get(pos).getTitle() + " " + musicItems.get(pos).getHash() + "\n\n" + getResources().getText(R.string.app_name) +"\nhttps://play.google.com/store/apps/details?id="+getResources().getText(R.string.pakeage) );
                            sendIntent.setType("text/plain");
                            startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.app_name)));
                            break;

                        case  R.id.check_frame:
                            // Flips the removal mark on the musicItems entry at pos, using the
                            // current state read from the tapped item.
                            musicItems.get(pos).setRemovelist(!data.isRemovelist());
                            break;


                        // Any other view id, including a tap on the row itself, plays the item and
                        // records its hash.
                        default:
                            playUrl(data.getHash());
                            currentHash = data.getHash();
                            break;
                    }
                    // Runs after every branch, so save, check and selection states are redrawn on
                    // each tap.
                    adapter.notifyDataSetChanged();
                }
            });
            recyclerView.setAdapter(adapter);
        }

        // If position is equal to or greater than the list size, nothing starts playing
        // automatically.
        if (position < musicItems.size()) {
            currentHash = musicItems.get(position).getHash();
            playUrl(currentHash);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_player);

        webView = (WebView) findViewById(R.id.web_view);

        recyclerView = findViewById(R.id.recyclerView);

        gson = new Gson();
        store = new MusicDatabase(getApplicationContext());

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false); //nested scroll off

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        getIntent();


        musicItems = BaseApplication.getMusicList();
        // Reads the "position" and "ctime" extras; musicItems must be set before setupWebView
        // runs.
        position = getIntent().getExtras().getInt("position");
        cTime = getIntent().getExtras().getInt("ctime");
        setupWebView();
    }

    /**
     * Treats link as a video id appended to the watch URL; every call also shows a long toast.
     */
    private void playUrl(String link) {
        webView.loadUrl("https://www.youtube.com/watch?v=" + link);
        Toast.makeText(this, "소리가 나지 않을 시 화면에 '음소거' 버튼을 클릭해 주세요.", Toast.LENGTH_LONG).show();
    }

    private ValueCallback<String> emptyCallback = new ValueCallback<String>() {
        @Override
        public void onReceiveValue(String ignored) {}
    };

    @Override
    public void onDestroy() {
        try {
            // Clears every view from the decor view before destroying the WebView. Exceptions are
            // swallowed so that super.onDestroy still runs.
            ViewGroup vg = (ViewGroup) (getWindow().getDecorView());
            vg.removeAllViews();
            webView.destroy();
            webView = null;
        } catch (Exception ex) {
        }
        try {
            super.onDestroy();
        } catch (Exception ex) {
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void finish() {
        super.finish();
        // Applies the fade animation on every finish, including the one triggered by the home
        // button.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pauses the WebView and the legacy cookie sync along with the activity; onResume restarts
        // both.
        webView.onPause();
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        CookieSyncManager.getInstance().startSync();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // file chooser result delivered as an array of uris
        if (requestCode == 1) {
            // Ignores the result when the newest client has no pending callback.
            if (chromeClients.get(chromeClients.size() - 1).filePathCallback == null) {
                return;
            }
            Uri[] results = null;
            if (resultCode == RESULT_OK) {
                // A successful result with no intent falls back to the cameraImagePath stored on
                // the newest client.
                if (intent == null) {
                    if (chromeClients.get(chromeClients.size() - 1).cameraImagePath != null) {
                        results = new Uri[]{Uri.parse(chromeClients.get(chromeClients.size() - 1).cameraImagePath)};
                    }
                } else {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // Delivers null when the chooser was cancelled or returned no data. The callback is
            // then cleared, so it is answered only once.
            chromeClients.get(chromeClients.size() - 1).filePathCallback.onReceiveValue(results);
            chromeClients.get(chromeClients.size() - 1).filePathCallback = null;
            return;
        }
        // file chooser result delivered as a single uri
        if (requestCode == 2) {
            if (chromeClients.get(chromeClients.size() - 1).getUploadMessage() == null) {
                return;
            }
            Uri result = null;
            // Request 2 uses the single-URI upload callback, passing null unless the result is OK
            // and an intent is present.
            if (intent != null && resultCode == RESULT_OK) {
                result = intent.getData();
            }
            chromeClients.get(chromeClients.size() - 1).getUploadMessage().onReceiveValue(result);
            chromeClients.get(chromeClients.size() - 1).setUploadMessage(null);
            return;
        }
        // Request 24 loads the "url" extra from a successful result into the WebView.
        if (requestCode == 24 && resultCode == RESULT_OK && intent != null) {
            webView.loadUrl(intent.getExtras().getString("url"));
        }
    }
}
