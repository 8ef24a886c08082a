/*
 * Static helpers for three jobs: copying a bundled SQLite asset to a fixed databases path once,
 * pointing server URLs at an override host, and storing small values in SharedPreferences.
 * sendBadgeCount depends on getLauncherActivityName for the class name it broadcasts. Each put/get
 * pair opens its own preference file (FORTUNE, SETTING_INT, SETTING_STRING, SETTING_BOOLEAN,
 * Timer). A value is found only through the getter that matches its setter, and one key name can
 * hold separate values in different files.
 */
package com.norneria.baseapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class AppUtils {

    // Copies the bundled music.db asset into the app's databases folder if it is not there yet
    public static void copyMusicDatabase(Context context) {
        // The folder is made first because createNewFile below does not create missing parent
        // directories.
        File path = new File("/data/data/com.tvnewsapp.freeview/databases/");
        if(!path.exists()) { path.mkdirs(); }
        AssetManager assetManager = context.getResources().getAssets();
        File file = new File("/data/data/com.tvnewsapp.freeview/databases/music.db");
        // The asset is opened even when the copy already exists. If it cannot be opened or any
        // other I/O step fails, the outer catch swallows the error and the method just returns.
        try (InputStream is=assetManager.open("music.db",AssetManager.ACCESS_BUFFER)) {
            // length() is 0 both for a missing file and for an empty one, so either triggers a
            // copy, while a non-empty file from an earlier run is left untouched.
            if(file.length()<=0) {
                file.createNewFile();
                // The asset is copied a buffer at a time until read() reports its end; a copy
                // that fails is deleted, so the next call copies it again.
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    byte[] bf = new byte[8192];
                    for (int n; (n = is.read(bf)) > 0; ) fos.write(bf, 0, n);
                } catch (IOException e) { file.delete(); }

            }
        } catch (IOException e) { }
    }




    /**
     * The system property "api.server" (e.g. http://127.0.0.1:8080) replaces the scheme and host
     * of a server URL; unset, the URL stays as it is.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("api.server");
        return server == null || server.isEmpty() ? url : url.replaceFirst("^[A-Za-z]+://[^/]+", server);
    }

    /**
     * Asks the package manager for every MAIN/LAUNCHER activity on the device and returns the
     * class name of the first one whose package matches this app's, ignoring case. It returns null
     * when none matches.
     */
    public static String getLauncherActivityName(Context context) {
        String packageName = context.getPackageName() ;
        PackageManager pm = context.getPackageManager();
        Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps= pm.queryIntentActivities(launchIntent,0);
        for( ResolveInfo app : apps) {
            if(app.activityInfo.applicationInfo.packageName.equalsIgnoreCase(packageName)) {
                return app.activityInfo.name;
            }
        }

        return null;
    }

    public static void sendBadgeCount(Context context , int count) {
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        // This extra is null when no launcher activity of this package is found.
        intent.putExtra("badge_count_class_name", getLauncherActivityName(context));
        context.sendBroadcast(intent);
    }

    /**
     * commit() writes to storage before returning, so it blocks the calling thread. Its success
     * result is ignored.
     */
    public static void putFortune(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("FORTUNE", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString(key, value);
        ed.commit();
    }

    public static String getFortune(Context context, String key, String defaultValue) {
        SharedPreferences sp = context.getSharedPreferences("FORTUNE", Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }



    public static void putIntSetting(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences("SETTING_INT", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt(key, value);
        ed.commit();
    }

    public static int getIntSetting(Context context, String key, int defaultValue) {
        SharedPreferences sp = context.getSharedPreferences("SETTING_INT", Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);
    }


    public static void putStringSetting(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("SETTING_STRING", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString(key, value);
        ed.commit();
    }

    /**
     * Unlike the other getters, this one takes no caller default and returns an empty string for a
     * missing key.
     */
    public static String getStringSetting(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("SETTING_STRING", Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }


    public static void putBooleanSetting(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences("SETTING_BOOLEAN", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putBoolean(key, value);
        ed.commit();
    }

    public static boolean getBooleanSetting(Context context, String key, boolean defaultValue) {
        SharedPreferences sp = context.getSharedPreferences("SETTING_BOOLEAN", Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * Timer values are ints kept apart from SETTING_INT, so the same key can hold different
     * numbers in each file.
     */
    public static void putTimerValue(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences("Timer", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt(key, value);
        ed.commit();
    }

    public static int getTimerValue(Context context, String key, int defaultValue) {
        SharedPreferences sp = context.getSharedPreferences("Timer", Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);
    }





}
