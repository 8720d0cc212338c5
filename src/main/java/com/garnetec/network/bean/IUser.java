/*
 * Holds the signed-in user and the shop login in memory, mirrored into two local greenDAO
 * databases that each keep at most one row. The singleton is built when the class loads and opens
 * both databases through SystemStaticValue.baseApplication, so that must be set before first use.
 * The first stored row of each database becomes the current value.
 */
package com.garnetec.network.bean;

import android.database.sqlite.SQLiteDatabase;

import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.dao.DaoMaster;
import com.garnetec.base_library.dao.DaoSession;
import com.garnetec.base_library.dao.LoginShopifyBeanDao;
import com.garnetec.base_library.dao.UserInfoDao;

import java.util.List;

public class IUser {
    private static final IUser instance = new IUser();
    private UserInfo userInfo;

    private final UserInfoDao userInfoDao;

    private LoginShopifyBean shopifyBean;

    private final LoginShopifyBeanDao shopifyBeanDao;

    private IUser() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(SystemStaticValue.baseApplication, "user-db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        userInfoDao = daoSession.getUserInfoDao();
        List<UserInfo> userInfoList = userInfoDao.loadAll();
        if (userInfoList != null && !userInfoList.isEmpty()) {
            userInfo = userInfoList.get(0);
        }

        DaoMaster.DevOpenHelper helper2 = new DaoMaster.DevOpenHelper(SystemStaticValue.baseApplication, "shopify-db", null);
        SQLiteDatabase db2 = helper2.getWritableDatabase();
        DaoMaster daoMaster2 = new DaoMaster(db2);
        DaoSession daoSession2 = daoMaster2.newSession();
        shopifyBeanDao = daoSession2.getLoginShopifyBeanDao();
        List<LoginShopifyBean> shopifyBeanList = shopifyBeanDao.loadAll();
        if (shopifyBeanList != null && !shopifyBeanList.isEmpty()) {
            shopifyBean = shopifyBeanList.get(0);
        }
    }

    public static IUser getInstance() {
        return instance;
    }

    /**
     * Only sets the field; save() must be called to persist it, or it is lost on restart.
     */
    public void setShopifyBean(LoginShopifyBean shopifyBean) {
        this.shopifyBean = shopifyBean;
    }

    /**
     * Persists both values at once, including any shop bean set earlier.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        save();
    }

    /**
     * Delete-then-insert keeps one row per table. A null field leaves its table untouched, so
     * clearing needs loginOut.
     */
    public void save() {
        if (userInfo != null) {
            userInfoDao.deleteAll();
            userInfoDao.insertOrReplace(userInfo);
        }
        if (shopifyBean != null) {
            shopifyBeanDao.deleteAll();
            shopifyBeanDao.insertOrReplace(shopifyBean);
        }
    }

    public void loginOut() {
        if (userInfoDao != null) {
            userInfoDao.deleteAll();
            userInfo = null;
        }
        if (shopifyBeanDao != null) {
            shopifyBeanDao.deleteAll();
            shopifyBean = null;
        }
    }

    /**
     * Logged in means a user row with a non-null token; a stored shop bean alone does not count.
     */
    public boolean isLogin() {
        return userInfo != null && userInfo.getTokenValue() != null;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public LoginShopifyBean getShopifyBean() {
        return shopifyBean;
    }
}
