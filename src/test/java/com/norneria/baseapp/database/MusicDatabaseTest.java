/*
 * Checks the saved-song store on a Robolectric application: inserting by hash, listing order,
 * counting and deleting.
 */
package com.norneria.baseapp.database;

import static org.junit.Assert.assertEquals;

import com.norneria.baseapp.server.MusicItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MusicDatabaseTest {

    @Test
    public void aSongIsStoredOnceAndListedNewestFirst() {
        MusicDatabase saved = new MusicDatabase(RuntimeEnvironment.getApplication());
        saved.insertData("a1", "첫 곡", "tvnews", "뉴스", "img", "", "");
        saved.insertData("b2", "둘째 곡", "tvnews", "뉴스", "img", "", "");
        // Inserting a1 a second time adds no row, so the list holds 2 items and countByHash
        // reports "1", a count returned as a string.
        saved.insertData("a1", "첫 곡", "tvnews", "뉴스", "img", "", "");

        ArrayList<MusicItem> all = saved.getAllItems();
        assertEquals(2, all.size());
        // b2 was inserted after a1, so newest-first puts it at index 0.
        assertEquals("b2", all.get(0).getHash());
        assertEquals("1", saved.countByHash("a1"));
        saved.deleteByHash("a1");
        assertEquals("0", saved.countByHash("a1"));
    }
}
