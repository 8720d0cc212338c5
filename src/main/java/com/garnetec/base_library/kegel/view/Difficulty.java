/*
 * Three levels that KegelView maps to a step list and a total session length.
 */
package com.garnetec.base_library.kegel.view;

public enum Difficulty {
    OneDiff,
    TwoDiff,
    ThreeDiff
}
