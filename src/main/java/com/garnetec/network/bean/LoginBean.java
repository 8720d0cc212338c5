/*
 * Login reply holder: a status pair plus a nested block carrying the access token and the user
 * record. The field names keep the reply's snake_case keys, and getData returns null when the
 * reply has no data block.
 */
package com.garnetec.network.bean;

/**
 * Reply of /authentication/api/v2/client/login: {code, message, data: {access_token, user_info}}
 */
public class LoginBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The getters keep the underscored field names, for example getAccess_token.
     */
    public static class DataBean {
        private String access_token;
        private UserInfo user_info;

        public String getAccess_token() {
            return access_token;
        }

        public UserInfo getUser_info() {
            return user_info;
        }
    }
}
