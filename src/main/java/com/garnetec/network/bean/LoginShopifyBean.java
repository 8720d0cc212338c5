/*
 * Keeps an email and password pair as a greenDAO entity. The no-argument constructor makes an
 * empty instance, the two-argument one a filled row, and the setters change either value after
 * loading.
 */
package com.garnetec.network.bean;

import org.greenrobot.greendao.annotation.Entity;

/**
 * Shop account of the signed-in user (the "shopify" object of the login reply); greenDAO entity,
 * table LOGIN_SHOPIFY_BEAN.
 */
@Entity
public class LoginShopifyBean {
    private String email;
    private String password;

    public LoginShopifyBean(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public LoginShopifyBean() {
    }

    public String getEmail() {
        return this.email;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public String getPassword() {
        return this.password;
    }
    public void setPassword(String password) {
        this.password = password;
    }
}
