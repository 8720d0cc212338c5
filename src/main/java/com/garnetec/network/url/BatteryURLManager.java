/*
 * Holds three fixed image addresses as public constants, named by top, center and bottom position,
 * for other code to read directly.
 */
package com.garnetec.network.url;

public class BatteryURLManager {

    public static final String CA755B_TOP = "https://www.toyvendor.example/files/ca755b_top.png";
    public static final String CA755B_CENTER = "https://www.toyvendor.example/files/ca755b_center.png";
    public static final String CA755B_BOTTOM = "https://www.toyvendor.example/files/ca755b_bottom.png";
}
