/*
 * Three loop-mode constants; the enum carries no extra data or behavior.
 */
package com.garnetec.base_library.music.manager.bean;

public enum MusicLoopMode
{
    MusicLoop_SUFF,
    MusicLoop_ALL,
    MusicLoop_SINGLE,
}
