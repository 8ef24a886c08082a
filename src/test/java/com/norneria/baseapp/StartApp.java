package com.norneria.baseapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.norneria.baseapp.server.FCMResult;
import com.norneria.baseapp.view.MainActivity;
import com.norneria.baseapp.view.SplashActivity;
import com.tvnewsapp.freeview.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start (README): opens the launcher against the server stand-in, follows it to the main
 * screen and reports what that shows. Run by name: mvn -B test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTest {

    /**
     * Opens the launcher, follows it to the main screen, prints each tile and saves a screenshot
     * of what is drawn.
     */
    @Test
    public void start() throws IOException {
        // The main screen is only reached through the activity the launcher asks to start, so poll
        // for that request rather than waiting a fixed time.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Build the main screen from the launcher's own intent, so it gets the same "data" extra
        // that is read back below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Run posted layout and adapter work so the grid's views exist before they are looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        FCMResult settings = (FCMResult) next.getSerializableExtra("data");
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        System.out.println("Main screen: " + main.getSupportActionBar().getTitle());
        int tile = 0;
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // View type 1 is a shop tile; any other type takes the next main-menu entry, so tile
            // counts menu entries, not positions. With a shop at position 1, position 2 prints
            // menu entry 1.
            if (grid.getAdapter().getItemViewType(i) == 1) {
                // findViewByPosition gives a view only for laid-out positions, so every tile has
                // to be on screen.
                View shop = grid.getLayoutManager().findViewByPosition(i);
                System.out.println("  tile " + i + ": shop: " + ((TextView) shop.findViewById(R.id.title_text)).getText());
            } else {
                System.out.println("  tile " + i + ": " + settings.getMainmenu().get(tile++).getName());
            }
        }

        // the tiles' images come from the server stand-in: draw once each shows its own; a
        // cross-fade starts at its first draw, so let it run and draw again
        waitFor(() -> imagesLoaded(grid));
        View root = main.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // Let the cross-fade started by the first draw finish before drawing the frame that is
        // saved.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }

    /** Whether every tile shows an image that Glide loaded (not nothing, not the placeholder). */
    private static boolean imagesLoaded(RecyclerView grid) {
        // Only attached children are checked, so tiles off screen do not hold up the wait.
        for (int i = 0; i < grid.getChildCount(); i++) {
            Drawable image = ((ImageView) grid.getChildAt(i).findViewById(R.id.thumb_image)).getDrawable();
            // A cross-fading image is a TransitionDrawable, so it counts as loaded; anything else,
            // null included, does not.
            if (!(image instanceof GlideDrawable || image instanceof TransitionDrawable)) return false;
        }
        return true;
    }
}
