/*
 * Profile of the signed-in user, used both as a parsed reply object and as a greenDAO entity row.
 * Every field except shopify is a column, and shopify is @Transient, so it has a value only on an
 * instance filled by parsing, never after a database load. The full constructor takes the columns
 * in declaration order, the empty one leaves the defaults, and the getters and setters give access
 * to each column.
 */
package com.garnetec.network.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Transient;

/**
 * The signed-in user: the "user_info" object of the login and member replies plus the local
 * tokenValue; greenDAO entity, table USER_INFO. shopify is kept apart in LOGIN_SHOPIFY_BEAN.
 */
@Entity
public class UserInfo {
    /**
     * Only setTokenValue fills tokenValue here, and none of the reply classes shown carries it
     * inside UserInfo, so a freshly parsed instance has null until it is set.
     */
    private String tokenValue;
    private String id;
    private String email;
    private String nickname;
    private String photo;
    /**
     * gender and age are primitive ints, so a missing key reads as 0 and cannot be told apart from
     * a real 0.
     */
    private int gender;
    private int age;
    private String address;
    private String signature;
    /**
     * Primitive booleans: a missing key reads as false.
     */
    private boolean verifyEmail;
    private boolean hideName;

    /**
     * There is a getter but no setter, so shopify gets a value only by direct field filling, as in
     * parsing.
     */
    @Transient
    private LoginShopifyBean shopify;

    /**
     * The arguments follow the column order and leave out the transient shopify, which a stored
     * row never carries.
     */
    public UserInfo(String tokenValue, String id, String email, String nickname, String photo, int gender,
            int age, String address, String signature, boolean verifyEmail, boolean hideName) {
        this.tokenValue = tokenValue;
        this.id = id;
        this.email = email;
        this.nickname = nickname;
        this.photo = photo;
        this.gender = gender;
        this.age = age;
        this.address = address;
        this.signature = signature;
        this.verifyEmail = verifyEmail;
        this.hideName = hideName;
    }

    public UserInfo() {
    }

    public String getTokenValue() {
        return this.tokenValue;
    }
    public void setTokenValue(String tokenValue) {
        this.tokenValue = tokenValue;
    }
    public String getId() {
        return this.id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getEmail() {
        return this.email;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public String getNickname() {
        return this.nickname;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public String getPhoto() {
        return this.photo;
    }
    public void setPhoto(String photo) {
        this.photo = photo;
    }
    public int getGender() {
        return this.gender;
    }
    public void setGender(int gender) {
        this.gender = gender;
    }
    public int getAge() {
        return this.age;
    }
    public void setAge(int age) {
        this.age = age;
    }
    public String getAddress() {
        return this.address;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public String getSignature() {
        return this.signature;
    }
    public void setSignature(String signature) {
        this.signature = signature;
    }
    public boolean getVerifyEmail() {
        return this.verifyEmail;
    }
    public void setVerifyEmail(boolean verifyEmail) {
        this.verifyEmail = verifyEmail;
    }
    public boolean isHideName() {
        return this.hideName;
    }
    public void setHideName(boolean hideName) {
        this.hideName = hideName;
    }
    /**
     * Null after a database load, and null when the parsed object had no shopify key.
     */
    public LoginShopifyBean getShopify() {
        return this.shopify;
    }
}
