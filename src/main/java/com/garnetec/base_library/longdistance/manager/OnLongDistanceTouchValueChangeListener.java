/*
 * Callback that receives an unsigned touch value taken from incoming remote device data.
 */
package com.garnetec.base_library.longdistance.manager;

public interface OnLongDistanceTouchValueChangeListener {
    void onValueChange(int touchValue);
}
