/*
 * Serializable response model that Retrofit fills through Gson from the FcmResult registration
 * call. It carries flat string settings plus two lists of records, mainmenu and shopdata, and has
 * no logic beyond getters and setters. The list fields start empty, so a response without a list
 * key leaves an empty list rather than null. Both record classes are non-static inner classes, so
 * each record is tied to an enclosing FCMResult instance.
 */
package com.norneria.baseapp.server;

import java.io.Serializable;
import java.util.ArrayList;

public class FCMResult implements Serializable {


    /**
     * Every scalar value here is a string, flags and keys included. Each one is matched to the
     * JSON key with exactly the same name, underscores included, and stays null when that key is
     * absent.
     */
    private String ad_banner_key, ad_full_key, ad_native_key, applovin, banner, banner_img, banner_view, end_ad, end_popup_image, end_popup_link, end_popup_title, key, keyword, menu_app, menu_concert, menu_hot, menu_keyword, menu_like, menu_music, menu_news, menu_song, msg, privacy, screen, showad, simple, status, type, view, web, web_msg;
    /**
     * Left as this empty list when the response has no mainmenu key. The field has the same name
     * as its element type, which Java allows because types and variables are looked up separately.
     */
    private ArrayList<mainmenu> mainmenu = new ArrayList<>();
    /**
     * Follows the same rule as mainmenu: empty by default, replaced only when the JSON supplies
     * the key.
     */
    private ArrayList<shopdata> shopdata = new ArrayList<>();
    
    
    
    /**
     * An explicit no-argument constructor. Gson uses it when it exists, and that is what runs the
     * list initializers above.
     */
    public FCMResult(){
        
    }


    public String getAd_banner_key() {
        return ad_banner_key;
    }

    public String getAd_full_key() {
        return ad_full_key;
    }

    public String getAd_native_key() {
        return ad_native_key;
    }

    public String getApplovin() {
        return applovin;
    }

    public String getBanner() {
        return banner;
    }

    public String getBanner_img() {
        return banner_img;
    }

    public String getBanner_view() {
        return banner_view;
    }

    public String getEnd_ad() {
        return end_ad;
    }

    public String getEnd_popup_image() {
        return end_popup_image;
    }

    public String getEnd_popup_link() {
        return end_popup_link;
    }

    public String getEnd_popup_title() {
        return end_popup_title;
    }

    public String getKey() {
        return key;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this result.
     */
    public ArrayList<mainmenu> getMainmenu() {
        return mainmenu;
    }

    public String getMenu_app() {
        return menu_app;
    }

    public String getMenu_concert() {
        return menu_concert;
    }

    public String getMenu_hot() {
        return menu_hot;
    }

    public String getMenu_keyword() {
        return menu_keyword;
    }

    public String getMenu_like() {
        return menu_like;
    }

    public String getMenu_music() {
        return menu_music;
    }

    public String getMenu_news() {
        return menu_news;
    }

    public String getMenu_song() {
        return menu_song;
    }

    public String getMsg() {
        return msg;
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getScreen() {
        return screen;
    }

    public ArrayList<shopdata> getShopdata() {
        return shopdata;
    }

    public String getShowad() {
        return showad;
    }

    public String getSimple() {
        return simple;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getView() {
        return view;
    }

    public String getWeb() {
        return web;
    }

    public String getWeb_msg() {
        return web_msg;
    }

    public void setAd_banner_key(String ad_banner_key) {
        this.ad_banner_key = ad_banner_key;
    }

    public void setAd_full_key(String ad_full_key) {
        this.ad_full_key = ad_full_key;
    }

    public void setAd_native_key(String ad_native_key) {
        this.ad_native_key = ad_native_key;
    }

    public void setApplovin(String applovin) {
        this.applovin = applovin;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
    }

    public void setBanner_view(String banner_view) {
        this.banner_view = banner_view;
    }

    public void setEnd_ad(String end_ad) {
        this.end_ad = end_ad;
    }

    public void setEnd_popup_image(String end_popup_image) {
        this.end_popup_image = end_popup_image;
    }

    public void setEnd_popup_link(String end_popup_link) {
        this.end_popup_link = end_popup_link;
    }

    public void setEnd_popup_title(String end_popup_title) {
        this.end_popup_title = end_popup_title;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Swaps the list reference outright; passing null makes getMainmenu return null.
     */
    public void setMainmenu(ArrayList<mainmenu> mainmenu) {
        this.mainmenu = mainmenu;
    }

    public void setMenu_app(String menu_app) {
        this.menu_app = menu_app;
    }

    public void setMenu_concert(String menu_concert) {
        this.menu_concert = menu_concert;
    }

    public void setMenu_hot(String menu_hot) {
        this.menu_hot = menu_hot;
    }

    public void setMenu_keyword(String menu_keyword) {
        this.menu_keyword = menu_keyword;
    }

    public void setMenu_like(String menu_like) {
        this.menu_like = menu_like;
    }

    public void setMenu_music(String menu_music) {
        this.menu_music = menu_music;
    }

    public void setMenu_news(String menu_news) {
        this.menu_news = menu_news;
    }

    public void setMenu_song(String menu_song) {
        this.menu_song = menu_song;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    /**
     * Works like setMainmenu: the reference is replaced, not copied, and null is kept as null.
     */
    public void setShopdata(ArrayList<shopdata> shopdata) {
        this.shopdata = shopdata;
    }

    public void setShowad(String showad) {
        this.showad = showad;
    }

    public void setSimple(String simple) {
        this.simple = simple;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setView(String view) {
        this.view = view;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public void setWeb_msg(String web_msg) {
        this.web_msg = web_msg;
    }

    /**
     * One menu entry made of image, name, subcat and weblink strings. Because it is a non-static
     * inner class, creating one needs an enclosing FCMResult, and Java serialization writes that
     * enclosing object along with the entry.
     */
    public class mainmenu implements Serializable {

        /**
         * Each of the four values stays null when it is absent from the input.
         */
        private String image, name, subcat, weblink;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getSubcat() {
            return subcat;
        }

        public String getWeblink() {
            return weblink;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSubcat(String subcat) {
            this.subcat = subcat;
        }

        public void setWeblink(String weblink) {
            this.weblink = weblink;
        }

    }


    /**
     * One shop record, also an inner class bound to an enclosing FCMResult. Its gift fields use
     * the same names as those in DataBaseResult, plus giftetc1 and a type of its own.
     */
    public class shopdata implements Serializable {

        /**
         * This type field is separate from the enclosing FCMResult's type field, even though both
         * have the same name.
         */
        private String giftetc1, giftimage, giftkeyword, giftlink, giftname, giftprice, giftrank, type;

        public String getGiftetc1() {
            return giftetc1;
        }

        public String getGiftimage() {
            return giftimage;
        }

        public String getGiftkeyword() {
            return giftkeyword;
        }

        public String getGiftlink() {
            return giftlink;
        }

        public String getGiftname() {
            return giftname;
        }

        public String getGiftprice() {
            return giftprice;
        }

        public String getGiftrank() {
            return giftrank;
        }

        /**
         * Returns this record's own type, not the type of the enclosing FCMResult.
         */
        public String getType() {
            return type;
        }

        public void setGiftetc1(String giftetc1) {
            this.giftetc1 = giftetc1;
        }

        public void setGiftimage(String giftimage) {
            this.giftimage = giftimage;
        }

        public void setGiftkeyword(String giftkeyword) {
            this.giftkeyword = giftkeyword;
        }

        public void setGiftlink(String giftlink) {
            this.giftlink = giftlink;
        }

        public void setGiftname(String giftname) {
            this.giftname = giftname;
        }

        public void setGiftprice(String giftprice) {
            this.giftprice = giftprice;
        }

        public void setGiftrank(String giftrank) {
            this.giftrank = giftrank;
        }

        public void setType(String type) {
            this.type = type;
        }

    }


}
