package com.norneria.baseapp.web;

/**
 * Told by the web clients when the page should be reloaded, or which type of file it asks for.
 */
public interface WebCallback {
    /**
     * reload true carries no mime. File requests pass false and the type.
     */
    void onCallback(boolean reload, String mime);
}
