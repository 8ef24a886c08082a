package com.norneria.baseapp;

import vendor.shared.core.SharedInstance;

public class InstanceHolder {
    /**
     * Created when the class is first loaded and shared process-wide.
     */
    private static final SharedInstance instance = new SharedInstance();

    public static SharedInstance getInstance() {
        return instance;
    }
}
