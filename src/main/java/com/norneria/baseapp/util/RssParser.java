/*
 * Streams an RSS document over the network through an XmlPullParser and builds one RssItem per
 * item element. It copies the text of each item's title, link, description, pubDate and author
 * children. The current item lives in a local from its start tag to its end tag, and tags outside
 * an item are skipped.
 */
package com.norneria.baseapp.util;

import android.util.Xml;

import com.norneria.baseapp.AppUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class RssParser {

    /**
     * Fetches the feed at url and reads every item; an item without an author takes the category
     * as its source. Network and XML errors go to the caller.
     */
    public static ArrayList<RssItem> parse(String url, String category) throws IOException, XmlPullParserException {
        ArrayList<RssItem> items = new ArrayList<>();
        // The address goes through AppUtils.serverUrl first; try-with-resources closes the stream
        // on return and on exception.
        try (InputStream in = new URL(AppUtils.serverUrl(url)).openStream()) {
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser detect the encoding from the document itself.
            parser.setInput(in, null);
            RssItem item = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if (name.equals("item")) {
                        // Each new item starts with the category as its source, which a later
                        // author child overwrites.
                        item = new RssItem();
                        item.setSource(category);
                    } else if (item != null && name.equals("title")) {
                        // nextText returns the element's text and leaves the parser on its end
                        // tag, so the loop's next call moves past it.
                        item.setTitle(parser.nextText());
                    } else if (item != null && name.equals("link")) {
                        item.setLink(parser.nextText());
                    } else if (item != null && name.equals("description")) {
                        item.setDescription(parser.nextText());
                    } else if (item != null && name.equals("pubDate")) {
                        item.setPubDate(parser.nextText());
                    } else if (item != null && name.equals("author")) {
                        item.setSource(parser.nextText());
                    }
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals("item")) {
                    // An item joins the list only when its end tag is reached; resetting to null
                    // keeps tags between items from changing it.
                    items.add(item);
                    item = null;
                }
            }
        }
        return items;
    }
}
