/*
 * Serializable holder for one untyped value, read and replaced through its getter and setter.
 */
package com.norneria.baseapp.server;

import java.io.Serializable;

public class BaseResult implements Serializable {

    private Object mObj;

    public Object getmObj() {
        return mObj;
    }

    public void setmObj(Object mObj) {
        this.mObj = mObj;
    }
}
