/*
 * Wraps one jp_list.php reply in a single data object of eleven string fields read through
 * getters. The wrapper and the nested object are both Serializable, so the whole reply can be
 * passed as an Intent extra.
 */
package com.norneria.baseapp.server;

import java.io.Serializable;

/**
 * Response body of jp_list.php, handed to FortuneJPResultActivity as the "data" extra.
 */
public class FortuneJPResult implements Serializable {
    /**
     * data starts as an empty instance, so getData returns an object even when no fields were
     * filled; its getters then return null.
     */
    private data data = new data();

    public data getData() {
        return data;
    }

    /**
     * The nested class shares the name data with the field. Because it is inner, serializing it
     * also writes the enclosing FortuneJPResult.
     */
    public class data implements Serializable {
        private String title, point, img, img2, txt1, txt2, txt3, txt4, txt5, txt6, content;

        public String getTitle() {
            return title;
        }

        public String getPoint() {
            return point;
        }

        public String getImg() {
            return img;
        }

        public String getImg2() {
            return img2;
        }

        public String getTxt1() {
            return txt1;
        }

        public String getTxt2() {
            return txt2;
        }

        public String getTxt3() {
            return txt3;
        }

        public String getTxt4() {
            return txt4;
        }

        public String getTxt5() {
            return txt5;
        }

        public String getTxt6() {
            return txt6;
        }

        public String getContent() {
            return content;
        }
    }
}
