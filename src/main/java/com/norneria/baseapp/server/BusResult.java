package com.norneria.baseapp.server;

/**
 * Event posted on the shared bus when a list changes; the type names who changed it.
 */
public class BusResult {
    /**
     * Null until setType is called, so set it before posting.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
