/*
 * Answers whether an integer ID belongs to one fixed set of values, as a pure static check with no
 * state. The `||` chain stops at the first equal value, and any int not listed, including 0 and
 * negatives, gives false.
 */
package com.garnetec.base_ble_library.bean;

public class BeYourLoverWhiteList {
    /**
     * Several values here, such as 78, 83, 95, 96 and 103, also appear in SVAKOMWhiteList or
     * SVAKOM_B2B_WhiteList, so one ID can pass more than one list check.
     */
    public static boolean isBeYourLoverWhiteList(int originID){
        return originID == 26 || originID == 15 || originID == 50 || originID == 51
                || originID == 58 || originID == 62 || originID == 63 || originID == 65
                || originID == 72 || originID == 83 || originID == 97 || originID == 91
                || originID == 92 || originID == 105 || originID == 106 || originID == 103
                || originID == 78 || originID == 266 || originID == 268 || originID == 95
                || originID == 96 || originID == 118 || originID == 316 || originID == 317
                || originID == 314 || originID == 309 || originID == 274 || originID == 275
                || originID == 323 || originID == 320 || originID == 267 || originID == 356
                || originID == 335 || originID == 337 || originID == 362 || originID == 363;
    }
}
