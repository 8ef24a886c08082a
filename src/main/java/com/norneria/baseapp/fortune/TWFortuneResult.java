/*
 * Holds a parsed tw_list.php reply: a status string and a list of title/content entries. The list
 * starts empty rather than null.
 */
package com.norneria.baseapp.fortune;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response body of tw_list.php: the horoscope entries of one sign.
 */
public class TWFortuneResult implements Serializable {
    private String status;
    private ArrayList<FortuneInfo> data = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public ArrayList<FortuneInfo> getData() {
        return data;
    }

    /**
     * FortuneInfo is an inner, non-static class, so each entry keeps a reference to its enclosing
     * result, which is also Serializable.
     */
    public class FortuneInfo implements Serializable {
        private String title, content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
