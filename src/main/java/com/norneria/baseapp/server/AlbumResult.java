/*
 * Holds a parsed music_list.php reply: a status string and the page's albums, each with a title,
 * an album and a date string. The list starts empty rather than null.
 */
package com.norneria.baseapp.server;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response body of music_list.php: one page of albums.
 */
public class AlbumResult implements Serializable {
    private String status;
    private ArrayList<AlbumInfo> list = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public ArrayList<AlbumInfo> getList() {
        return list;
    }

    /**
     * Being an inner class, each AlbumInfo holds a reference to its AlbumResult, and serializing
     * it writes that result too.
     */
    public class AlbumInfo implements Serializable {
        private String title, album, date;

        public String getTitle() {
            return title;
        }

        public String getAlbum() {
            return album;
        }

        public String getDate() {
            return date;
        }
    }
}
