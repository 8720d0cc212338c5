package com.garnetec.base_library.free.dialog;

/**
 * 自由区 类型
 */
public enum FreePointType {
    /**
     * Only one type is defined.
     */
    SUCK_TYPE, //吸
}
