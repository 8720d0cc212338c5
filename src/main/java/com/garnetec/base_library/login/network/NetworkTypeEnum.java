/*
 * Selects the HTTP method; NetworkManager sends POST for Post or null.
 */
package com.garnetec.base_library.login.network;

public enum NetworkTypeEnum {
    NetworkType_Post,
    NetworkType_Get,
    NetworkType_Put,
    NetworkType_Delete
}
