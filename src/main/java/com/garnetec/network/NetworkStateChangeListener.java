/*
 * Callback pair through which NetworkManager reports each request's failure or decrypted response
 * body.
 */
package com.garnetec.network;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;

public interface NetworkStateChangeListener {
    void onFailure(Call call, IOException e);

    void onSuccess(Call call, String s) throws JSONException;
}
