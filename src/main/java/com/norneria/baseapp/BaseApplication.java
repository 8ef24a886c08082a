/*
 * Multidex Application subclass holding two process-wide static lists, one of shop items and one
 * of music items. The getters hand out the live lists, so a change made by any caller is seen
 * everywhere.
 */
package com.norneria.baseapp;

import com.norneria.baseapp.server.FCMResult;
import com.norneria.baseapp.server.MusicItem;

import java.util.ArrayList;

public class BaseApplication extends androidx.multidex.MultiDexApplication {
    public static ArrayList<FCMResult.shopdata> shopList=new ArrayList<>();
    public static ArrayList<MusicItem> musicList=new ArrayList<>();
    public static ArrayList<FCMResult.shopdata> getShopList() { return shopList; }
    public static ArrayList<MusicItem> getMusicList() { return musicList; }

    /**
     * The field becomes the caller's own list, and passing null leaves it null.
     */
    public static void setShopList(ArrayList<FCMResult.shopdata> _shopList) { shopList=_shopList;}

    /**
     * As with setShopList, the caller's list is stored as it is, and null stays null.
     */
    public static void setMusicList(ArrayList<MusicItem> _MusicList) { musicList=_MusicList;}

    @Override
    public void onCreate(){
        super.onCreate();
    }

}
