/*
 * Supplies one process-wide Otto event bus, created when the class loads; Otto's default bus
 * accepts calls only on the main thread.
 */
package com.norneria.baseapp;

import com.squareup.otto.Bus;

public class InstanceHolder {
    private static final Bus instance = new Bus();

    public static Bus getInstance() {
        return instance;
    }
}
