// Replacement for a missing file: a "model" message from the game page, rebuilt from its callers.
package com.torverix.h5_game.bean;

/**
 * {"type":"model","data":{"model":1,"intensity":2,"duration":3000}}; duration is in ms.
 */
public class GameModeTypeBean {

    /**
     * Only data is mapped; the message's type key has no field here, so the caller must decide
     * what kind of message it has before parsing into this class.
     */
    private GameModeDataBean data;

    public GameModeDataBean getData() {
        return data;
    }

    public static class GameModeDataBean {
        private int model;
        private int intensity;
        /**
         * duration is a long in milliseconds, so the sample 3000 means three seconds; model and
         * intensity read 0 when absent.
         */
        private long duration;

        public int getModel() {
            return model;
        }

        public int getIntensity() {
            return intensity;
        }

        public long getDuration() {
            return duration;
        }
    }
}
