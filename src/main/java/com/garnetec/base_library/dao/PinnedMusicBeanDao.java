/*
 * Persists PinnedMusicBean as one nullable text column holding a path, with no primary key.
 * greenDAO's base class uses bindValues to write a bean into an insert statement and readEntity to
 * make or refill a bean from a cursor row. The key methods return null or false, so rows have no
 * identity the DAO can track.
 */
package com.garnetec.base_library.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garnetec.base_library.music.manager.bean.PinnedMusicBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PinnedMusicBeanDao extends AbstractDao<PinnedMusicBean, Void> {

    public static final String TABLENAME = "PINNED_MUSIC_BEAN";

    /**
     * Properties of entity PinnedMusicBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 must match bind index 1 in bindValues and cursor offset 0 in readEntity.
         */
        public final static Property PathStr = new Property(0, String.class, "pathStr", false, "PATH_STR");
    }


    public PinnedMusicBeanDao(DaoConfig config) {
        super(config);
    }

    public PinnedMusicBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The table has no key or unique constraint, so storing the same path twice gives two
        // equal rows.
        db.execSQL("CREATE TABLE " + constraint + "\"PINNED_MUSIC_BEAN\" (" +
                "\"PATH_STR\" TEXT);"); // 0: pathStr
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PINNED_MUSIC_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PinnedMusicBean entity) {
        stmt.clearBindings();

        String pathStr = entity.getPathStr();
        // A null path is left unbound after clearBindings, so it is stored as NULL rather than
        // failing.
        if (pathStr != null) {
            stmt.bindString(1, pathStr);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PinnedMusicBean entity) {
        stmt.clearBindings();

        String pathStr = entity.getPathStr();
        if (pathStr != null) {
            stmt.bindString(1, pathStr);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public PinnedMusicBean readEntity(Cursor cursor, int offset) {
        PinnedMusicBean entity = new PinnedMusicBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // pathStr
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PinnedMusicBean entity, int offset) {
        // Refills an existing bean in place, giving it null when the stored path is NULL.
        entity.setPathStr(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    @Override
    protected final Void updateKeyAfterInsert(PinnedMusicBean entity, long rowId) {
        // The row id from the insert is dropped, since the bean has no key field to receive it.
        return null;
    }

    @Override
    public Void getKey(PinnedMusicBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(PinnedMusicBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
