/*
 * Holds a parsed rank_list.php reply: a status string and a list of entries carrying title, img
 * and pkg strings. The list starts empty rather than null.
 */
package com.norneria.baseapp.server;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response body of rank_list.php: the recommended apps.
 */
public class AppListResult implements Serializable {
    private String status;
    private ArrayList<AppInfo> data = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public ArrayList<AppInfo> getData() {
        return data;
    }

    /**
     * AppInfo is inner, so each entry references its enclosing AppListResult.
     */
    public class AppInfo implements Serializable {
        private String title, img, pkg;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getPkg() {
            return pkg;
        }
    }
}
