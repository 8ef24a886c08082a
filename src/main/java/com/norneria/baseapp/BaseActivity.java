/*
 * Abstract activity base whose onCreate records the activity in a shared static context, then
 * builds a Gson instance, the default Retrofit client, the music database and the consent helper.
 * Subclasses must call super.onCreate before touching mGson, retrofit or mDatabase. The other four
 * Retrofit clients stay null until their setter runs. Each setter swaps a null path for its
 * default and passes the URL through AppUtils.serverUrl, so the api.server property redirects
 * every client.
 */
package com.norneria.baseapp;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.norneria.baseapp.database.MusicDatabase;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import vendor.consent.sdk.ConsentSDK;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * One static context is shared by all activities and is overwritten by every onCreate, so it
     * points at the most recently created activity; that activity clears it when destroyed.
     */
    protected static Context context;
    /**
     * Writes the same field that onCreate sets, so the next activity created replaces whatever was
     * bound here.
     */
    public static void bindContext(Context ctx) { context = ctx; }
    public ConsentSDK consentSDK;
    public Retrofit retrofitnews;
    public Retrofit retrofityoutube;
    public Retrofit retrofitfortune;
    public Retrofit retrofit;
    public Retrofit retrofitalbum;

    public Gson mGson;

    /**
     * The title becomes the fragment's tag. With setBackTitle the transaction joins the back
     * stack, so Back reverses it, and commit() runs it later on the main thread.
     */
    public void FragmentReplace(int layout, Fragment fragment, String title, boolean setBackTitle) {
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        fm.replace(layout, fragment, title);
        if (setBackTitle) { fm.addToBackStack(null); } fm.commit();
    }
    /**
     * Parses obj.toString() as JSON into CLS. A null obj, bad JSON, or a call made before onCreate
     * sets mGson all end in the catch and yield null.
     */
    public Object GsonObject(Object obj, Class<?> CLS){
        Object response=null;
        try { response=mGson.fromJson(obj.toString(), CLS); } catch (Exception e) {}
        return response;
    }
    public MusicDatabase mDatabase;

    /**
     * Returns this activity itself, not the shared static context, which may point at a newer
     * activity.
     */
    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mGson=new Gson();
        setRetrofit("https://news-api.example/navertv/api/");
        mDatabase=new MusicDatabase(getApplicationContext());
        consentSDK = new ConsentSDK(this, "pub-XXXXXXXXXXXXXXXX", "http://policy-site.example/api/privacy/eu_music.html", false);
    }
    /**
     * Retrofit tries converters in the order added, so scalars handles String and primitive bodies
     * first and Gson takes the rest. Retrofit also requires a base URL to end in a slash, as every
     * default here does.
     */
    public void setRetrofit(String homepath){
        if(homepath==null){
            homepath="https://news-api.example/navertv/api/";
        }
        retrofit=new Retrofit.Builder().baseUrl(AppUtils.serverUrl(homepath))
                .addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public void setRetrofitAlbum(String albumpath){
        if(albumpath==null){
            albumpath="http://album-api.example/api/music/";
        }
        retrofitalbum=new Retrofit.Builder().baseUrl(AppUtils.serverUrl(albumpath))
                .addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create())
                .build();
    }
    public void setRetrofitFortune(String fotunepath){
        if(fotunepath==null){
            fotunepath="https://news-api.example/luck/api/";
        }

        retrofitfortune=new Retrofit.Builder().baseUrl(AppUtils.serverUrl(fotunepath))
                .addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create())
                .build();


    }
    public void setRetrofitNews(String newspath){
        if(newspath==null){
            newspath="https://news-api.example/dognews/api/";
        }
        retrofitnews=new Retrofit.Builder().baseUrl(AppUtils.serverUrl(newspath))
                .addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create())
                .build();
    }
    public void setRetrofitYoutube(String youtubepath){
        if(youtubepath==null){
            youtubepath="https://www.googleapis.com/youtube/v3/";
        }
        retrofityoutube=new Retrofit.Builder().baseUrl(AppUtils.serverUrl(youtubepath))
                .addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create())
                .build();
    }
    @Override protected void onDestroy() {
        // Clears the shared context only if it still points here, so destroying an older activity
        // keeps a newer one's reference.
        if (context == this) { context = null; }
        super.onDestroy(); }
    @Override protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data); }
    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig); }


}
