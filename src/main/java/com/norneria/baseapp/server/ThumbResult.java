/*
 * Bean for one thumbnail holding a path plus height and width. The dimensions are kept as strings,
 * so any arithmetic on them needs parsing first.
 */
package com.norneria.baseapp.server;

import java.io.Serializable;

public class ThumbResult implements Serializable{
    private String height;
    private String path;
    private String width;

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
