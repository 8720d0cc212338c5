/*
 * Tells busMessageEventBus which listener method an OKHttpBean should invoke.
 */
package com.garnetec.network;

public enum OKHttpEnum {
    onFailure,
    onSuccess
}
