/*
 * Protocol versions that DeviceBean uses to pick its command templates.
 */
package com.garnetec.base_ble_library.bean;

/**
 * 产品版本类型
 */
public enum ProductVerEnum {
    PRODUCT_VER_0_3, PRODUCT_VER_0_6, PRODUCT_VER_1_0, PRODUCT_VER_2_0
}
