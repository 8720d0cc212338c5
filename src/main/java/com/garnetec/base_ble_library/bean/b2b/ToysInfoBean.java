package com.garnetec.base_ble_library.bean.b2b;

/**
 * Reply of /client/api/v2/toys/info with code 201 (toy known, no picture).
 * (Written for this build: the class was missing; callers only keep the object, they read no field.)
 */
public class ToysInfoBean {
}
