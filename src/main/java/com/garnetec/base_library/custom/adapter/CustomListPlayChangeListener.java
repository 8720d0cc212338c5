/*
 * Callback the adapter fires on every play-button click, before playback toggles.
 */
package com.garnetec.base_library.custom.adapter;

public interface  CustomListPlayChangeListener {
    void onPlayClick();
}
