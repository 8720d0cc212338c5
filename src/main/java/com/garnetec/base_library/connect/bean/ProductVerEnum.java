/*
 * Lists the product protocol versions a connected device can report.
 */
package com.garnetec.base_library.connect.bean;

public enum ProductVerEnum {
    PRODUCT_VER_0_3, PRODUCT_VER_0_6, PRODUCT_VER_1_0, PRODUCT_VER_2_0
}
