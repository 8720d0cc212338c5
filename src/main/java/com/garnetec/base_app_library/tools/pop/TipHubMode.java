/*
 * Picks the icon of a TipsHubManager tip; the success icon is also the fallback.
 */
package com.garnetec.base_app_library.tools.pop;

public enum TipHubMode {
    Hub_Failure,
    Hub_Success,
    Hub_Info
}
