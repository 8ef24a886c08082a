/*
 * Serializable data holder whose values are post fields, gift fields, a type, a cnt and three
 * flags. It has no logic: every field has a plain getter and setter. All the text values, counts
 * included, are kept as strings, so callers must parse numbers themselves. When Gson fills it,
 * JSON keys are matched to field names, so a name such as Pcat must match the payload exactly,
 * including the capital letter.
 */
package com.norneria.baseapp.server;

import java.io.Serializable;

public class DataBaseResult implements Serializable {


    /**
     * Unset values stay null. The leading capital P is part of each name and so part of the key
     * Gson reads, while type and cnt are lower case.
     */
    private String Pcat, Pcontent, Pchannel, Pdate, Phash, Pidx, Pimage, Plikes, Plink, Pregdate, Psubcat, Ptime, Ptitle, Pview,type,cnt;
    /**
     * Set independently of the P fields; any that are never set stay null.
     */
    private String giftrank , giftname , giftrocket , giftimage , giftkeyword , giftlink , giftprice; //쇼핑
    /**
     * These primitive booleans are false until set, unlike the string fields, which start as null.
     */
    private boolean playnow,removelist,ads;

    /**
     * cnt is a string, so it must be parsed before any arithmetic.
     */
    public String getCnt() {
        return cnt;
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

    public String getGiftrocket() {
        return giftrocket;
    }

    public String getPcat() {
        return Pcat;
    }

    public String getPchannel() {
        return Pchannel;
    }

    public String getPcontent() {
        return Pcontent;
    }

    public String getPdate() {
        return Pdate;
    }

    public String getPhash() {
        return Phash;
    }

    public String getPidx() {
        return Pidx;
    }

    public String getPimage() {
        return Pimage;
    }

    public String getPlikes() {
        return Plikes;
    }

    public String getPlink() {
        return Plink;
    }

    public String getPregdate() {
        return Pregdate;
    }

    public String getPsubcat() {
        return Psubcat;
    }

    public String getPtime() {
        return Ptime;
    }

    public String getPtitle() {
        return Ptitle;
    }

    public String getPview() {
        return Pview;
    }

    public String getType() {
        return type;
    }

    /**
     * The boolean accessors use the is prefix, so bean-style tools see properties named ads,
     * playnow and removelist.
     */
    public boolean isAds() {
        return ads;
    }

    public boolean isPlaynow() {
        return playnow;
    }

    public boolean isRemovelist() {
        return removelist;
    }

    public void setAds(boolean ads) {
        this.ads = ads;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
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

    public void setGiftrocket(String giftrocket) {
        this.giftrocket = giftrocket;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, which is why the
     * assignment works without this.
     */
    public void setPcat(String pcat) {
        Pcat = pcat;
    }

    public void setPchannel(String pchannel) {
        Pchannel = pchannel;
    }

    public void setPcontent(String pcontent) {
        Pcontent = pcontent;
    }

    public void setPdate(String pdate) {
        Pdate = pdate;
    }

    public void setPhash(String phash) {
        Phash = phash;
    }

    public void setPidx(String pidx) {
        Pidx = pidx;
    }

    public void setPimage(String pimage) {
        Pimage = pimage;
    }

    public void setPlaynow(boolean playnow) {
        this.playnow = playnow;
    }

    public void setPlikes(String plikes) {
        Plikes = plikes;
    }

    public void setPlink(String plink) {
        Plink = plink;
    }

    public void setPregdate(String pregdate) {
        Pregdate = pregdate;
    }

    public void setPsubcat(String psubcat) {
        Psubcat = psubcat;
    }

    public void setPtime(String ptime) {
        Ptime = ptime;
    }

    public void setPtitle(String ptitle) {
        Ptitle = ptitle;
    }

    public void setPview(String pview) {
        Pview = pview;
    }

    public void setRemovelist(boolean removelist) {
        this.removelist = removelist;
    }

    public void setType(String type) {
        this.type = type;
    }

}
