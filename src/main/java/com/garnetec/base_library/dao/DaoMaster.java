/*
 * Builds the greenDAO database layer for nine entity tables. The static helpers create or drop
 * every table, and the constructors register each DAO class so that its configuration lands in
 * daoConfigMap. newSession hands that map to a DaoSession, from which the DAOs are obtained.
 * OpenHelper creates all tables for a new database at SCHEMA_VERSION, and DevOpenHelper meets a
 * version increase by dropping and recreating every table. newDevSession shows the usual order:
 * open a writable database, wrap it in a DaoMaster, then open a session.
 */
package com.garnetec.base_library.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the database version, so raising it sends an existing database
     * through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The same nine DAOs appear here, in dropAllTables and in the constructor, so a new entity
        // needs all three entries or its table or its DAO will be missing.
        CustomBeanDao.createTable(db, ifNotExists);
        FreeListBeanDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        DeleteMusicBeanDao.createTable(db, ifNotExists);
        LoverMusicBeanDao.createTable(db, ifNotExists);
        PinnedMusicBeanDao.createTable(db, ifNotExists);
        RoomBeanDao.createTable(db, ifNotExists);
        CustomV2MyCreateBeanDao.createTable(db, ifNotExists);
        LoginShopifyBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CustomBeanDao.dropTable(db, ifExists);
        FreeListBeanDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        DeleteMusicBeanDao.dropTable(db, ifExists);
        LoverMusicBeanDao.dropTable(db, ifExists);
        PinnedMusicBeanDao.dropTable(db, ifExists);
        RoomBeanDao.dropTable(db, ifExists);
        CustomV2MyCreateBeanDao.dropTable(db, ifExists);
        LoginShopifyBeanDao.dropTable(db, ifExists);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the database called name, running onCreate or onUpgrade
        // as the stored version requires.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false gives a plain CREATE TABLE, which holds because onCreate runs for a new
            // database and, in DevOpenHelper, right after every table was dropped; a leftover
            // table would make it throw.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + "" + newVersion + " by dropping all tables");
            // ifExists is true so that a table absent from the old schema does not stop the drop;
            // the recreated tables start empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface and delegates to the
        // constructor below.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration derives a DaoConfig from the DAO class and stores it in daoConfigMap,
        // which each new session is built from.
        registerDaoClass(CustomBeanDao.class);
        registerDaoClass(FreeListBeanDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(DeleteMusicBeanDao.class);
        registerDaoClass(LoverMusicBeanDao.class);
        registerDaoClass(PinnedMusicBeanDao.class);
        registerDaoClass(RoomBeanDao.class);
        registerDaoClass(CustomV2MyCreateBeanDao.class);
        registerDaoClass(LoginShopifyBeanDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope caches loaded entities, so within one session loading the same key twice
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Lets the caller choose the identity scope, for example IdentityScopeType.None to get fresh
     * objects on every load.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
