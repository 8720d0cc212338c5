// Replacement for a missing file: a message from the game page, rebuilt from its callers.
package com.torverix.h5_game.bean;

/**
 * {"action":"start","mode":2}; action is start, stop or goBack.
 */
public class JSDataJumpBean {

    /**
     * action is null and mode is 0 when their keys are missing, so a missing mode cannot be told
     * apart from an explicit 0.
     */
    private String action;
    private int mode;

    public String getAction() {
        return action;
    }

    public int getMode() {
        return mode;
    }
}
