/*
 * Tests an integer ID against a fixed set of values with a static `||` chain that returns true on
 * the first match and false for anything else. The values are not sorted, so adding one means
 * appending a clause and checking it is not already present.
 */
package com.garnetec.base_ble_library.bean;

public class SVAKOMWhiteList {
    /**
     * This set overlaps heavily with SVAKOM_B2B_WhiteList but is not the same. For example, 93,
     * 94, 107, 108, 110, 111, 121, 128, 264 and 330 pass here but fail there, while 68, 69, 76, 95
     * and 96 fail here but pass there.
     */
    public static boolean isSVAKOMWhiteList(int originID){
        return originID == 1 || originID == 2 || originID == 3 || originID == 5
                || originID == 9 || originID == 16 || originID == 18 || originID == 10
                || originID == 7 || originID == 11 || originID == 8 || originID == 17
                || originID == 14 || originID == 21 || originID == 22 || originID == 24
                || originID == 25 || originID == 29 || originID == 45 || originID == 46
                || originID == 48 || originID == 32 || originID == 40 || originID == 30
                || originID == 12 || originID == 13 || originID == 43 || originID == 41
                || originID == 42 || originID == 4 || originID == 38 || originID == 39
                || originID == 53 || originID == 54 || originID == 59 || originID == 57
                || originID == 64 || originID == 71 || originID == 70 || originID == 34
                || originID == 75 || originID == 78 || originID == 77 || originID == 80
                || originID == 81 || originID == 82 || originID == 84 || originID == 86
                || originID == 93 || originID == 94 || originID == 102
                ||originID == 109 || originID == 103 || originID == 100
                ||originID == 101 || originID == 107 || originID == 108
                ||originID == 110 || originID == 111 || originID == 119
                || originID == 20 || originID == 355 || originID == 312
                || originID == 271 || originID == 270 || originID == 88
                || originID == 83 || originID == 145 || originID == 128
                || originID == 129 || originID == 121 || originID == 318
                || originID == 319 || originID == 66 || originID == 67
                || originID == 264 || originID == 330 || originID == 331 || originID == 313 || originID == 332 || originID == 357;
    }
}
