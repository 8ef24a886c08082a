/*
 * Checks PlayerWebActivity, which plays songs from BaseApplication's static music list at the
 * "position" extra by loading a YouTube watch URL into its WebView. The test also registers itself
 * on InstanceHolder's Otto bus. It records the type of each BusResult posted while a row's save
 * toggle is tapped. Registration is undone in a finally block, so a failing assert does not leave
 * the test subscribed for later tests.
 */
package com.norneria.baseapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.norneria.baseapp.BaseApplication;
import com.norneria.baseapp.InstanceHolder;
import com.norneria.baseapp.ServerTest;
import com.norneria.baseapp.server.BusResult;
import com.norneria.baseapp.server.MusicItem;
import com.squareup.otto.Subscribe;
import com.tvnewsapp.freeview.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

public class PlayerWebActivityTest extends ServerTest {
    /**
     * Holds the types of the BusResults heard while the test is registered, in the order they were
     * posted.
     */
    private final ArrayList<String> events = new ArrayList<>();

    @Subscribe
    public void onBusResult(BusResult result) {
        events.add(result.getType());
    }

    /**
     * Turns each hash into a MusicItem titled "노래 " plus the hash and stores the list before the
     * activity is built. For example, play(1, "aaa", "bbb", "ccc") should load watch?v=bbb.
     */
    private PlayerWebActivity play(int position, String... hashes) {
        ArrayList<MusicItem> songs = new ArrayList<>();
        for (String hash : hashes) {
            MusicItem song = new MusicItem();
            song.setHash(hash);
            song.setTitle("노래 " + hash);
            songs.add(song);
        }
        BaseApplication.setMusicList(songs);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerWebActivity.class);
        intent.putExtra("position", position);
        return Robolectric.buildActivity(PlayerWebActivity.class, intent).setup().get();
    }

    /**
     * Returns the URL most recently loaded into web_view, as recorded by Robolectric's WebView
     * shadow, or null if nothing was loaded.
     */
    private static String loaded(PlayerWebActivity player) {
        return shadowOf((WebView) player.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void playsTheGivenSongListsTheSongsAndPlaysATappedRow() {
        PlayerWebActivity player = play(1, "aaa", "bbb", "ccc");
        RecyclerView list = player.findViewById(R.id.recyclerView);
        assertEquals("https://www.youtube.com/watch?v=bbb", loaded(player));
        waitForRows(list, 3);

        tapRow(list, 2, R.id.base_linear);
        assertEquals("https://www.youtube.com/watch?v=ccc", loaded(player));
    }

    @Test
    public void withNoSongAtItsPositionThePlayerOpensAndPlaysNothing() {
        // An empty list with position 0 leaves the WebView with nothing loaded, and the activity
        // still builds.
        assertNull(loaded(play(0)));
    }

    @Test
    public void saveTogglesTheSongAndTellsTheOpenListsWhileCheckAndShareWorkOnTheRow() {
        PlayerWebActivity player = play(0, "aaa", "bbb");
        RecyclerView list = player.findViewById(R.id.recyclerView);
        waitForRows(list, 2);
        InstanceHolder.getInstance().register(this);
        try {
            tapRow(list, 1, R.id.save_text);
            // countByHash returns the count as a String. Tapping save once gives "1", and tapping
            // it again gives "0".
            assertEquals("1", player.store.countByHash("bbb"));
            assertEquals("player", events.get(0));
            tapRow(list, 1, R.id.save_text);
            assertEquals("0", player.store.countByHash("bbb"));
        } finally {
            InstanceHolder.getInstance().unregister(this);
        }

        // check_frame marks the shared MusicItem itself, so the flag can be read back from
        // BaseApplication's list.
        tapRow(list, 0, R.id.check_frame);
        assertTrue(BaseApplication.getMusicList().get(0).isRemovelist());

        tapRow(list, 1, R.id.share_text);
        // Sharing starts a chooser, and the real share intent is carried in EXTRA_INTENT. Its text
        // begins with the title, a space, the hash and a newline, giving "노래 bbb bbb\n" for row 1.
        Intent share = nextStarted(player).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("노래 bbb bbb\n"));
    }
}
