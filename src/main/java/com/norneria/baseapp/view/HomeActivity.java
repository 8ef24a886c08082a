/*
 * Sets up a toolbar with an up arrow and takes its title from the starting intent. It then swaps
 * fragments in R.id.container as options-menu items are picked, each through BaseActivity's
 * FragmentReplace with a tag per screen. The menu_fortunejp item opens FortuneJPInfoActivity
 * instead of swapping. Custom animations play when the screen opens and again when finish closes
 * it.
 */
package com.norneria.baseapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.norneria.baseapp.BaseActivity;
import com.norneria.baseapp.fortune.TWFortuneFragment;
import com.norneria.baseapp.fragments.AlbumFragment;
import com.norneria.baseapp.fragments.AppListFragment;
import com.norneria.baseapp.fragments.ConcertFragment;
import com.norneria.baseapp.fragments.MusicListFragment;
import com.norneria.baseapp.fragments.NewsFragment;
import com.norneria.baseapp.fragments.OnlineMusicFragment;
import com.norneria.baseapp.fragments.SavedMusicFragment;
import com.norneria.baseapp.fragments.SettingsFragment;
import com.tvnewsapp.freeview.R;

/**
 * The screen of one menu tile (extra "name"): it hosts the content fragments, one per options
 * menu item, and shows the video list first.
 */
public class HomeActivity extends BaseActivity {
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set right after super.onCreate, so these animations replace the default transition into
        // this screen.
        overridePendingTransition(R.anim.start_enter, R.anim.start_exit);
        setContentView(R.layout.activity_home);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above; the up
        // arrow arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The starting intent must carry extras, since getExtras is dereferenced; a missing "name"
        // leaves the title null.
        getSupportActionBar().setTitle(getIntent().getExtras().getString("name"));

        // The first screen uses the same call and tag as the menu_music item, so picking that item
        // later builds a fresh instance in the same container.
        FragmentReplace(R.id.container, MusicListFragment.newInstance(), "music", false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each fragment item builds a new instance through newInstance and replaces whatever the
        // container holds; no instance is reused between picks.
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow closes the screen; the overridden finish below plays the exit
                // animation.
                finish();
                return true;
            case R.id.menu_music:
                FragmentReplace(R.id.container, MusicListFragment.newInstance(), "music", false);
                return true;
            case R.id.menu_online:
                FragmentReplace(R.id.container, OnlineMusicFragment.newInstance(), "online", false);
                return true;
            case R.id.menu_saved:
                FragmentReplace(R.id.container, SavedMusicFragment.newInstance(), "saved", false);
                return true;
            case R.id.menu_album:
                FragmentReplace(R.id.container, AlbumFragment.newInstance(), "album", false);
                return true;
            case R.id.menu_concert:
                FragmentReplace(R.id.container, ConcertFragment.newInstance(), "concert", false);
                return true;
            case R.id.menu_news:
                FragmentReplace(R.id.container, NewsFragment.newInstance(), "news", false);
                return true;
            case R.id.menu_app:
                FragmentReplace(R.id.container, AppListFragment.newInstance(), "app", false);
                return true;
            case R.id.menu_twfortune:
                FragmentReplace(R.id.container, TWFortuneFragment.newInstance(), "twfortune", false);
                return true;
            case R.id.menu_setting:
                FragmentReplace(R.id.container, SettingsFragment.newInstance(), "setting", false);
                return true;
            case R.id.menu_fortunejp:
                // The only item that starts a separate activity; the current fragment stays in
                // place behind it.
                startActivity(new Intent(this, FortuneJPInfoActivity.class));
                return true;
        }
        // Ids not matched above go to the superclass handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // The exit animation is set after super.finish so it applies to this closing transition,
        // for every path that calls finish.
        super.finish();
        overridePendingTransition(R.anim.end_enter, R.anim.end_exit);
    }
}
