/*
 * Pairs a pending request with the listener to notify, which may be null. NetworkManager matches
 * the Request by reference against the finished call, so it must be the object given to newCall.
 */
package com.garnetec.base_library.login.network;

import okhttp3.Request;

public class StateChangeListenerBean {
    
    private final NetworkStateChangeListener changeListener;
    
    private final Request request;

    public StateChangeListenerBean(NetworkStateChangeListener changeListener,Request request) {
        this.changeListener = changeListener;
        this.request = request;
    }

    public NetworkStateChangeListener getChangeListener() {
        return changeListener;
    }

    public Request getRequest() {
        return request;
    }
}
