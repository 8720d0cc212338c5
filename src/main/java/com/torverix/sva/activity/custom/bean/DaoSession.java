package com.torverix.sva.activity.custom.bean;

import com.torverix.sva.activity.free.fragment.bean.FreeListBean;
import com.torverix.sva.activity.free.fragment.bean.FreeListBeanDao;
import com.torverix.sva.activity.remote.bean.RoomBean;
import com.torverix.sva.activity.remote.bean.RoomBeanDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity type sharing a database; each gets its own cloned config so identity
 * scopes are not shared between sessions.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig customBeanDaoConfig;
    private final DaoConfig freeListBeanDaoConfig;
    private final DaoConfig roomBeanDaoConfig;

    private final CustomBeanDao customBeanDao;
    private final FreeListBeanDao freeListBeanDao;
    private final RoomBeanDao roomBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned before the identity scope is set; the clone, not the shared map
        // entry, is what this session scopes and later clears.
        customBeanDaoConfig = daoConfigMap.get(CustomBeanDao.class).clone();
        customBeanDaoConfig.initIdentityScope(type);

        freeListBeanDaoConfig = daoConfigMap.get(FreeListBeanDao.class).clone();
        freeListBeanDaoConfig.initIdentityScope(type);

        roomBeanDaoConfig = daoConfigMap.get(RoomBeanDao.class).clone();
        roomBeanDaoConfig.initIdentityScope(type);

        // DAOs are created only after their configs are scoped, since each DAO takes its config at
        // construction.
        customBeanDao = new CustomBeanDao(customBeanDaoConfig, this);
        freeListBeanDao = new FreeListBeanDao(freeListBeanDaoConfig, this);
        roomBeanDao = new RoomBeanDao(roomBeanDaoConfig, this);

        // Registration maps entity classes to DAOs so session-level insert, update and delete
        // calls can find the right one.
        registerDao(CustomBean.class, customBeanDao);
        registerDao(FreeListBean.class, freeListBeanDao);
        registerDao(RoomBean.class, roomBeanDao);
    }

    /**
     * Drops cached entities from all identity scopes; already loaded objects stay usable but later
     * queries reload from the database.
     */
    public void clear() {
        customBeanDaoConfig.clearIdentityScope();
        freeListBeanDaoConfig.clearIdentityScope();
        roomBeanDaoConfig.clearIdentityScope();
    }

    public CustomBeanDao getCustomBeanDao() {
        return customBeanDao;
    }

    public FreeListBeanDao getFreeListBeanDao() {
        return freeListBeanDao;
    }

    public RoomBeanDao getRoomBeanDao() {
        return roomBeanDao;
    }

}
