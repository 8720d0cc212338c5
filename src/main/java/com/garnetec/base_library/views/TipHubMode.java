/*
 * Selects which icon a TipsHubManager dialog shows: failure, success or info.
 */
package com.garnetec.base_library.views;

public enum TipHubMode {

    Hub_Failure(),
    Hub_Success(),
    Hub_Info(),
}
