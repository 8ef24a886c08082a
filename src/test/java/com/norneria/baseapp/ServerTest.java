package com.norneria.baseapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import standin.AppServer;

/**
 * Runs the app's code in Robolectric against the server stand-in, which "api.server" points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static AppServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new AppServer("stubs/server/data.json");
        System.setProperty("api.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so later test classes do not pick up this server's address.
        System.clearProperty("api.server");
    }

    private static HttpServer failing;
    private static CountDownLatch answers;

    /**
     * Points "api.server", until the test ends, at a server that answers every request with status
     * 500, once the latch it returns is counted down.
     */
    public static CountDownLatch failingServer() throws IOException {
        // A new latch each call. The handler holds every request until it is counted down, so a
        // test can check the app while a call is still in flight.
        answers = new CountDownLatch(1);
        // Port 0 takes any free port, which is read back below.
        failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            try {
                answers.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // A length of -1 sends the 500 with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        System.setProperty("api.server", "http://127.0.0.1:" + failing.getAddress().getPort());
        return answers;
    }

    @After
    public void backToTheStandIn() {
        if (failing != null) {
            // Counted down before stopping so no handler thread stays blocked on the latch.
            answers.countDown();
            failing.stop(0);
        }
        failing = null;
        // Reset after every test, so a test that switched servers cannot affect the next one.
        System.setProperty("api.server", server.url());
    }

    /** Runs the main looper, 10 ms of its clock a step, and waits for background work, until done holds. */
    public static void waitFor(BooleanSupplier done) {
        // At most 1000 steps, each 10 ms of looper time plus 10 ms of real sleep, so about 10 s of
        // wall time before the assertion fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                // The real sleep gives background threads time to post their network results to
                // the looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** How many requests the server stand-in has had for the given call. */
    public static int calls(String call) {
        // Counted on a copy, so a request arriving meanwhile cannot change the list being counted.
        return Collections.frequency(new ArrayList<>(server.calls()), call);
    }

    /** Waits until the list holds count rows and has laid out the last of them. */
    public static void waitForRows(RecyclerView list, int count) {
        // The last row must also have a view holder, that is, be laid out, before a test taps it.
        // A count of 0 only needs an empty adapter.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && (count == 0 || list.findViewHolderForAdapterPosition(count - 1) != null));
    }

    /** Taps the view with the given id in the row at position (the row itself for 0). */
    public static void tapRow(RecyclerView list, int position, int id) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        // Runs the work the click posted before the test checks the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the next activity that the given one starts, waiting for it. */
    public static Intent nextStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity also removes the intent, so each call consumes one.
        return shadowOf(activity).getNextStartedActivity();
    }
}
