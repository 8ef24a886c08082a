/*
 * Plain holder that RssParser fills through its setters, one instance per feed item. source holds
 * the item's author or, when there is none, the category the feed was fetched for.
 */
package com.norneria.baseapp.util;

/**
 * One item of an RSS feed.
 */
public class RssItem {
    /**
     * Each field stays null until its setter runs, so an item whose tag is missing keeps null
     * there.
     */
    private String title, link, description, pubDate, source;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
