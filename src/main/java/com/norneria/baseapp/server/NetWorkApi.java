/*
 * Retrofit service definition. Each method declares one HTTP request, its path relative to the
 * base URL of the Retrofit instance, and the form fields or query parameters filled from its
 * arguments. Calling a method only builds a Call; nothing is sent until it is executed or
 * enqueued, and the body is converted to the declared result type.
 */
package com.norneria.baseapp.server;

import com.norneria.baseapp.fortune.TWFortuneResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NetWorkApi {

    /**
     * Takes a keyword and a page number as form fields; the int page is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("music_list.php")
    @Headers("User-Agent: pg:app:com.tvnewsapp.freeview;os:android;version:2.0;useshop;")
    Call<AlbumResult> AlbumResult(@Field("keyword") String keyword, @Field("page") int page);

    @FormUrlEncoded
    @POST("concert_list.php")
    @Headers("User-Agent: pg:app:com.tvnewsapp.freeview;os:android;version:2.0;useshop;")
    Call<ConcertResult> ConcertResult(@Field("keyword") String keyword, @Field("page") int page);

    /**
     * Overloads the eight-field FortuneResult below by parameter list alone. This one posts a
     * single code to tw_list.php and expects TWFortuneResult.
     */
    @FormUrlEncoded
    @POST("tw_list.php")
    @Headers("User-Agent: pg:app:com.tvnewsapp.freeview;os:android;version:2.0;")
    Call<TWFortuneResult> FortuneResult(@Field("code") String code);

    // 유튜브 검색 Method
    @GET("search?type=video&part=snippet&maxResults=50")
    Call<YoutubeResult> YoutubeSearch(@Query("q") String keyword, @Query("key") String key, @Query("order") String order, @Query("pageToken") String pageToken);

    // 유튜브 SongInfo 정보 받아오는 Method
    @GET("search?type=video&part=snippet&maxResults=10")
    Call<YoutubeResult> SongInfoResult(@Query("q") String keyword, @Query("key") String key, @Query("order") String order, @Query("pageToken") String pageToken);

    /**
     * A plain GET with the package as a query parameter. It has no Headers annotation, so it goes
     * out with the client's default User-Agent.
     */
    @GET("rank_list.php")
    Call<AppListResult> AppListInfo(@Query("package") String pack);

    /**
     * Sends six String form fields. Because all are Strings, swapping two arguments still compiles
     * but sends the values under the wrong names.
     */
    @FormUrlEncoded
    @POST("gcm_insert.php")
    @Headers("User-Agent: pg:app:com.tvnewsapp.freeview;os:android;version:2.0;useshop;")
    Call<FCMResult> FcmResult(@Field("package") String pack, @Field("Didx") String idx,@Field("Regidx") String registration,@Field("Pcat") String category, @Field("Psubcat") String Sub, @Field("pcat2") String category2);


    /**
     * Posts to the same list.php path as the eight-field FortuneResult. The two differ only in the
     * fields sent and the result type expected.
     */
    @FormUrlEncoded
    @POST("list.php")
    @Headers("User-Agent: pg:app:com.tvnewsapp.freeview;os:android;version:2.0;")
    Call<NewsResult> NewsResult(@Field("cat") String cat, @Field("subcat") String subcat);

    /**
     * The four music-list calls differ only in path. They share the same five String form fields
     * and the MusicListResult response type.
     */
    @FormUrlEncoded
    @POST("youtube_group_list2.php")
    @Headers("User-Agent: pg:app:com.tvnewsapp.freeview;os:android;version:2.0;useshop;")
    Call<MusicListResult> PlayGroup(@Field("Pcat") String Pcat, @Field("Psubcat") String Sub, @Field("pcat2") String cat2, @Field("psch") String Music_category, @Field("order") String order);

    @FormUrlEncoded
    @POST("youtube_ranksub_list2.php")
    @Headers("User-Agent: pg:app:com.tvnewsapp.freeview;os:android;version:2.0;useshop;")
    Call<MusicListResult> PlayResult2(@Field("Pcat") String Pcat, @Field("Psubcat") String Sub, @Field("pcat2") String cat2, @Field("psch") String Music_category, @Field("order") String order);

    @FormUrlEncoded
    @POST("youtube_like_list.php")
    @Headers("User-Agent: pg:app:com.tvnewsapp.freeview;os:android;version:2.0;useshop;")
    Call<MusicListResult> PlayPoomba(@Field("Pcat") String Pcat, @Field("Psubcat") String Sub, @Field("pcat2") String cat2, @Field("psch") String Music_category, @Field("order") String order);

    @FormUrlEncoded
    @POST("ntv_list.php")
    @Headers("User-Agent: pg:app:com.tvnewsapp.freeview;os:android;version:2.0;useshop;")
    Call<MusicListResult> PlayResult(@Field("Pcat") String Pcat, @Field("Psubcat") String Sub, @Field("pcat2") String cat2, @Field("psch") String Music_category, @Field("order") String order);

    /**
     * Sends nine String fields: two names, sex, the birth date and time parts, and a type.
     */
    @FormUrlEncoded
    @POST("jp_list.php")
    @Headers("User-Agent: pg:app:com.tvnewsapp.freeview;os:android;version:2.0;")
    Call<FortuneJPResult> FortuneJPResult(@Field("UserNM") String UserNM, @Field("UserNM2") String UserNM2, @Field("bSex") String bSex, @Field("bYear") String bYear, @Field("bMonth") String bMonth, @Field("bDay") String bDay, @Field("bHour") String bHour, @Field("bMinute") String bMinute,@Field("type") String type);

    @FormUrlEncoded
    @POST("list.php")
    @Headers("User-Agent: pg:app:com.tvnewsapp.freeview;os:android;version:2.0;")
    Call<FortuneResult> FortuneResult(@Field("nm") String nm, @Field("lunar") String lunar, @Field("sex") String sex, @Field("year") String year, @Field("month") String month, @Field("day") String day, @Field("hour") String hour, @Field("type") String type);
}
