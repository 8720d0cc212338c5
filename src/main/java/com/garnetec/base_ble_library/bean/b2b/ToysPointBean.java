/*
 * Read-only holder of the code-200 reply. The picture URL is reached as getData().getCucoloris(),
 * and data is null when the reply lacks it.
 */
package com.garnetec.base_ble_library.bean.b2b;

/**
 * Reply of /client/api/v2/toys/info with code 200: {code, data: {cucoloris: picture URL}}
 */
public class ToysPointBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cucoloris;

        public String getCucoloris() {
            return cucoloris;
        }
    }
}
