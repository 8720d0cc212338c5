/*
 * Immutable record linking a caller's listener to its request and the UUID tag used to match the
 * OkHttp result back to it. NetworkManager keeps one per outstanding request and removes it after
 * delivering, cancelling or clearing.
 */
package com.garnetec.network;

import okhttp3.Request;

public class StateChangeListenerBean {
    private final NetworkStateChangeListener changeListener;
    private final Request request;
    private final String requestId;

    public StateChangeListenerBean(NetworkStateChangeListener changeListener, Request request , String requestId) {
        this.changeListener = changeListener;
        this.request = request;
        this.requestId = requestId;
    }

    public NetworkStateChangeListener getChangeListener() {
        return changeListener;
    }

    public Request getRequest() {
        return request;
    }

    public String getRequestId() {
        return requestId;
    }
}
