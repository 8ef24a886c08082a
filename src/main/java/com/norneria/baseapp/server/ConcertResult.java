/*
 * Holds a parsed concert_list.php reply: a status string and one page of concerts with title,
 * place, date, image and url strings. The list starts empty rather than null.
 */
package com.norneria.baseapp.server;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response body of concert_list.php: one page of concerts.
 */
public class ConcertResult implements Serializable {
    private String status;
    private ArrayList<ConertInfo> list = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public ArrayList<ConertInfo> getList() {
        return list;
    }

    /**
     * ConertInfo is an inner class; each instance references its ConcertResult, which Java
     * serialization writes along with it.
     */
    public class ConertInfo implements Serializable {
        private String title, place, date, image, url;

        public String getTitle() {
            return title;
        }

        public String getPlace() {
            return place;
        }

        public String getDate() {
            return date;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }
}
