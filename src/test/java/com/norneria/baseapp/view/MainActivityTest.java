package com.norneria.baseapp.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norneria.baseapp.BaseApplication;
import com.norneria.baseapp.server.FCMResult;
import com.tvnewsapp.freeview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static FCMResult settings(String... tileNames) {
        FCMResult result = new FCMResult();
        ArrayList<FCMResult.mainmenu> tiles = new ArrayList<>();
        for (String name : tileNames) {
            FCMResult.mainmenu tile = result.new mainmenu();
            tile.setName(name);
            tile.setSubcat(name);
            tile.setWeblink("");
            tiles.add(tile);
        }
        result.setMainmenu(tiles);
        return result;
    }

    static MainActivity open(FCMResult settings) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("data", settings);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheMenuTilesWithTheShopTileBetweenThem() {
        FCMResult settings = settings("뉴스", "연예");
        ArrayList<FCMResult.shopdata> shop = new ArrayList<>();
        FCMResult.shopdata gift = settings.new shopdata();
        gift.setGiftname("커피");
        shop.add(gift);
        BaseApplication.setShopList(shop);

        RecyclerView grid = open(settings).findViewById(R.id.recyclerView);

        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(0, grid.getAdapter().getItemViewType(0));
        assertEquals(1, grid.getAdapter().getItemViewType(1));
        assertEquals(0, grid.getAdapter().getItemViewType(2));
    }
}
