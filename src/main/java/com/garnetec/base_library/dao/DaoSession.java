/*
 * Builds and holds one DAO for each of nine entity types over a single database connection. The
 * constructor takes each DAO class's shared config from the map, clones it, and sets up the
 * clone's identity scope with the given type. It then builds the DAO on that config and this
 * session, and registers it under its entity class. The greenDAO base session can then route
 * generic entity calls to the right DAO. clear() empties every cache these DAOs keep, and the
 * getters hand out the same instances for the whole life of the session.
 */
package com.garnetec.base_library.dao;

import com.garnetec.base_library.custom.bean.CustomBean;
import com.garnetec.base_library.custom.bean.CustomV2MyCreateBean;
import com.garnetec.base_library.free.fragment.bean.FreeListBean;
import com.garnetec.base_library.music.manager.bean.DeleteMusicBean;
import com.garnetec.base_library.music.manager.bean.LoverMusicBean;
import com.garnetec.base_library.music.manager.bean.PinnedMusicBean;
import com.garnetec.base_library.remote.bean.RoomBean;
import com.garnetec.network.bean.LoginShopifyBean;
import com.garnetec.network.bean.UserInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the shared configs; each copy holds its own identity scope, so
     * clearing them touches only this session.
     */
    private final DaoConfig customBeanDaoConfig;
    private final DaoConfig freeListBeanDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig deleteMusicBeanDaoConfig;
    private final DaoConfig loverMusicBeanDaoConfig;
    private final DaoConfig pinnedMusicBeanDaoConfig;
    private final DaoConfig roomBeanDaoConfig;
    private final DaoConfig customV2MyCreateBeanDaoConfig;
    private final DaoConfig loginShopifyBeanDaoConfig;

    /**
     * Built once in the constructor and returned as-is by the getters, so every caller shares
     * these DAO instances.
     */
    private final CustomBeanDao customBeanDao;
    private final FreeListBeanDao freeListBeanDao;
    private final UserInfoDao userInfoDao;
    private final DeleteMusicBeanDao deleteMusicBeanDao;
    private final LoverMusicBeanDao loverMusicBeanDao;
    private final PinnedMusicBeanDao pinnedMusicBeanDao;
    private final RoomBeanDao roomBeanDao;
    private final CustomV2MyCreateBeanDao customV2MyCreateBeanDao;
    private final LoginShopifyBeanDao loginShopifyBeanDao;

    /**
     * daoConfigMap must hold an entry for each of the nine DAO classes; a missing one makes get
     * return null and the following clone throw NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope leaves the map's config untouched, so another session
        // built from the same map gets a separate cache; the type picks the kind of scope, for
        // example IdentityScopeType.None for no entity cache at all.
        customBeanDaoConfig = daoConfigMap.get(CustomBeanDao.class).clone();
        customBeanDaoConfig.initIdentityScope(type);

        freeListBeanDaoConfig = daoConfigMap.get(FreeListBeanDao.class).clone();
        freeListBeanDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        deleteMusicBeanDaoConfig = daoConfigMap.get(DeleteMusicBeanDao.class).clone();
        deleteMusicBeanDaoConfig.initIdentityScope(type);

        loverMusicBeanDaoConfig = daoConfigMap.get(LoverMusicBeanDao.class).clone();
        loverMusicBeanDaoConfig.initIdentityScope(type);

        pinnedMusicBeanDaoConfig = daoConfigMap.get(PinnedMusicBeanDao.class).clone();
        pinnedMusicBeanDaoConfig.initIdentityScope(type);

        roomBeanDaoConfig = daoConfigMap.get(RoomBeanDao.class).clone();
        roomBeanDaoConfig.initIdentityScope(type);

        customV2MyCreateBeanDaoConfig = daoConfigMap.get(CustomV2MyCreateBeanDao.class).clone();
        customV2MyCreateBeanDaoConfig.initIdentityScope(type);

        loginShopifyBeanDaoConfig = daoConfigMap.get(LoginShopifyBeanDao.class).clone();
        loginShopifyBeanDaoConfig.initIdentityScope(type);

        // All DAOs are built only after every config has its scope, since each DAO takes its
        // config's identity scope when it is constructed.
        customBeanDao = new CustomBeanDao(customBeanDaoConfig, this);
        freeListBeanDao = new FreeListBeanDao(freeListBeanDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        deleteMusicBeanDao = new DeleteMusicBeanDao(deleteMusicBeanDaoConfig, this);
        loverMusicBeanDao = new LoverMusicBeanDao(loverMusicBeanDaoConfig, this);
        pinnedMusicBeanDao = new PinnedMusicBeanDao(pinnedMusicBeanDaoConfig, this);
        roomBeanDao = new RoomBeanDao(roomBeanDaoConfig, this);
        customV2MyCreateBeanDao = new CustomV2MyCreateBeanDao(customV2MyCreateBeanDaoConfig, this);
        loginShopifyBeanDao = new LoginShopifyBeanDao(loginShopifyBeanDaoConfig, this);

        // Maps each entity class to its DAO, so base-session calls such as insert(entity) or
        // load(Class, key) find the DAO from the entity's class.
        registerDao(CustomBean.class, customBeanDao);
        registerDao(FreeListBean.class, freeListBeanDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(DeleteMusicBean.class, deleteMusicBeanDao);
        registerDao(LoverMusicBean.class, loverMusicBeanDao);
        registerDao(PinnedMusicBean.class, pinnedMusicBeanDao);
        registerDao(RoomBean.class, roomBeanDao);
        registerDao(CustomV2MyCreateBean.class, customV2MyCreateBeanDao);
        registerDao(LoginShopifyBean.class, loginShopifyBeanDao);
    }

    /**
     * Drops every cached entity, so later loads read rows from the database again instead of
     * returning earlier instances; the DAOs and stored rows are not affected.
     */
    public void clear() {
        customBeanDaoConfig.clearIdentityScope();
        freeListBeanDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        deleteMusicBeanDaoConfig.clearIdentityScope();
        loverMusicBeanDaoConfig.clearIdentityScope();
        pinnedMusicBeanDaoConfig.clearIdentityScope();
        roomBeanDaoConfig.clearIdentityScope();
        customV2MyCreateBeanDaoConfig.clearIdentityScope();
        loginShopifyBeanDaoConfig.clearIdentityScope();
    }

    /**
     * All getters return the DAO built in the constructor, the same instance on every call.
     */
    public CustomBeanDao getCustomBeanDao() {
        return customBeanDao;
    }

    public FreeListBeanDao getFreeListBeanDao() {
        return freeListBeanDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public DeleteMusicBeanDao getDeleteMusicBeanDao() {
        return deleteMusicBeanDao;
    }

    public LoverMusicBeanDao getLoverMusicBeanDao() {
        return loverMusicBeanDao;
    }

    public PinnedMusicBeanDao getPinnedMusicBeanDao() {
        return pinnedMusicBeanDao;
    }

    public RoomBeanDao getRoomBeanDao() {
        return roomBeanDao;
    }

    public CustomV2MyCreateBeanDao getCustomV2MyCreateBeanDao() {
        return customV2MyCreateBeanDao;
    }

    public LoginShopifyBeanDao getLoginShopifyBeanDao() {
        return loginShopifyBeanDao;
    }

}
