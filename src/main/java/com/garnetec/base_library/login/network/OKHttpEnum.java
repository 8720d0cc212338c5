/*
 * Tags an OKHttpBean as failed or successful; non-2xx replies count as onFailure.
 */
package com.garnetec.base_library.login.network;

public enum OKHttpEnum {
    onFailure,
    onSuccess
}
