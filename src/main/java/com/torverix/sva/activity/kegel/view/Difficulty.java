/*
 * The three kegel levels, which the kegel screen cycles through in this order.
 */
package com.torverix.sva.activity.kegel.view;

public enum Difficulty {
    OneDiff,
    TwoDiff,
    ThreeDiff;
}
