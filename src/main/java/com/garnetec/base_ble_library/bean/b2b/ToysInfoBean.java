package com.garnetec.base_ble_library.bean.b2b;

/**
 * Reply of /client/api/v2/toys/info with code 201 (toy known, no picture).
 */
public class ToysInfoBean {
}
