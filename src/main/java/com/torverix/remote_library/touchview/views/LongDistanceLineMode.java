/*
 * Chooses whether the line view draws both value curves or only the hoseOwner curve.
 */
package com.torverix.remote_library.touchview.views;

public enum LongDistanceLineMode {
    LongDistance_Line_All,
    LongDistance_Line_HouseOwner,

}
