/*
 * Serializable bean for one list entry. It holds string fields for an id, image, title, category
 * pair, dates and hash, two boolean flags, several gift-related strings and a type. The accessors
 * only store and return values, with no validation.
 */
package com.norneria.baseapp.server;

import java.io.Serializable;

public class MusicItem implements Serializable {

    /**
     * Every String field starts null until its setter runs. Nothing checks the format, so dates,
     * prices and ranks stay as whatever text was given.
     */
    private String idx;
    /**
     * Java serialization writes these exact field names, so renaming a field changes the
     * serialized form. Objects written under the old names then no longer read back.
     */
    private String Image;
    private String Title;
    private String Cat;
    private String Subcat;
    private String Date;
    private String Regdate;
    private String Hash;
    /**
     * Both flags default to false. Their getters use the is prefix, so bean introspection exposes
     * them as the properties playnow and removelist.
     */
    private boolean Playnow;
    private boolean Removelist;

    /**
     * The gift fields and type are set independently of the music fields above. Any that are never
     * set read back as null.
     */
    private String giftrank	;
    private String giftname	;
    private String giftetc1	;
    private String giftprice;
    private String giftimage;
    private String giftkeyword;
    private String giftlink;
    private String type;



    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getCat() {
        return Cat;
    }

    public void setCat(String cat) {
        Cat = cat;
    }

    public String getSubcat() {
        return Subcat;
    }

    public void setSubcat(String subcat) {
        Subcat = subcat;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getRegdate() {
        return Regdate;
    }

    public void setRegdate(String regdate) {
        Regdate = regdate;
    }

    public String getHash() {
        return Hash;
    }

    public void setHash(String hash) {
        Hash = hash;
    }

    public boolean isPlaynow() {
        return Playnow;
    }

    public void setPlaynow(boolean playnow) {
        Playnow = playnow;
    }

    public boolean isRemovelist() {
        return Removelist;
    }

    public void setRemovelist(boolean removelist) {
        Removelist = removelist;
    }

    public String getGiftrank() {
        return giftrank;
    }

    public void setGiftrank(String giftrank) {
        this.giftrank = giftrank;
    }

    public String getGiftname() {
        return giftname;
    }

    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    public String getGiftetc1() {
        return giftetc1;
    }

    public void setGiftetc1(String giftetc1) {
        this.giftetc1 = giftetc1;
    }

    public String getGiftprice() {
        return giftprice;
    }

    public void setGiftprice(String giftprice) {
        this.giftprice = giftprice;
    }

    public String getGiftimage() {
        return giftimage;
    }

    public void setGiftimage(String giftimage) {
        this.giftimage = giftimage;
    }

    public String getGiftkeyword() {
        return giftkeyword;
    }

    public void setGiftkeyword(String giftkeyword) {
        this.giftkeyword = giftkeyword;
    }

    public String getGiftlink() {
        return giftlink;
    }

    public void setGiftlink(String giftlink) {
        this.giftlink = giftlink;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
