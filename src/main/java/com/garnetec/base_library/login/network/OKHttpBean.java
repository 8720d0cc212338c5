/*
 * Carries one finished OkHttp call from its worker thread through EventBus to the main thread. A
 * failure fills e and leaves body null; a success fills body and leaves e null.
 */
package com.garnetec.base_library.login.network;

import java.io.IOException;

import okhttp3.Call;

public class OKHttpBean {
    public final OKHttpEnum okHttpEnum;

    public Call call;
    public IOException e;

    public String body;

    public OKHttpBean(OKHttpEnum okHttpEnum,Call call,IOException e){
        this.okHttpEnum = okHttpEnum;
        this.call = call;
        this.e = e;
    }

    public OKHttpBean(OKHttpEnum okHttpEnum,Call call,String body) {
        this.okHttpEnum = okHttpEnum;
        this.call = call;
        this.body = body;
    }

}
