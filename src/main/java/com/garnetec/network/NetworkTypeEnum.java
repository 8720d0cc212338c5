/*
 * HTTP method choices; buildRequest sends anything not GET, PUT or DELETE as POST.
 */
package com.garnetec.network;

public enum NetworkTypeEnum {
    NetworkType_Post,
    NetworkType_Get,
    NetworkType_Put,
    NetworkType_Delete
}
