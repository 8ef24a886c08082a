/*
 * Opens NewsActivity against the test's server. It checks that the listed news rows show the
 * server's titles and that tapping a row opens that row's article link. A second case uses a
 * failing server and checks that the network-error toast appears.
 */
package com.norneria.baseapp.view;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norneria.baseapp.ServerTest;
import com.tvnewsapp.freeview.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

public class NewsActivityTest extends ServerTest {

    @Test
    public void listsTheLatestKoreaNewsAndATapOpensTheArticle() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        RecyclerView list = news.findViewById(R.id.recyclerView);
        // Rows arrive after setup returns, so the test waits for two of them before reading the
        // first title.
        waitForRows(list, 2);
        assertEquals("국회 예산안 통과", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_text)).getText().toString());

        tapRow(list, 1, 0);
        assertEquals("https://news.example/articles/2", nextStarted(news).getDataString());
    }

    @Test
    public void anErrorAnswerShowsTheNetworkError() throws IOException {
        failingServer().countDown();
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // Polls until the latest toast matches the activity's network_error string.
        waitFor(() -> news.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
    }
}
