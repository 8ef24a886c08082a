/*
 * Response wrapper returned by the music-list calls in NetWorkApi. It carries a status string, a
 * message and a list of DataBaseResult entries.
 */
package com.norneria.baseapp.server;

import java.io.Serializable;
import java.util.ArrayList;

public class MusicListResult implements Serializable{
    private String status;
    private String msg;
    /**
     * Starts as an empty list, so getList returns non-null unless setList was given null.
     */
    private ArrayList<DataBaseResult> list = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ArrayList<DataBaseResult> getList() {
        return list;
    }

    public void setList(ArrayList<DataBaseResult> list) {
        this.list = list;
    }
}
