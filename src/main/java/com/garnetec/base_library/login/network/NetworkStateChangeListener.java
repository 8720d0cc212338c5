/*
 * Receives one request's outcome from NetworkManager: a failure with its IOException, or success
 * with the body text.
 */
package com.garnetec.base_library.login.network;

import java.io.IOException;

import okhttp3.Call;

public interface NetworkStateChangeListener {
    void onFailure(Call call, IOException e);

    void onSuccess(Call call, String body);
}
