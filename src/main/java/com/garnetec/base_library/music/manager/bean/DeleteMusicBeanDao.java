package com.garnetec.base_library.music.manager.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garnetec.base_library.custom.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps DeleteMusicBean to a single nullable text column; the key type is Void, so rows have no
 * primary key and cannot be loaded, updated or deleted by key.
 */
public class DeleteMusicBeanDao extends AbstractDao<DeleteMusicBean, Void> {

    public static final String TABLENAME = "DELETE_MUSIC_BEAN";

    /**
     * Properties of entity DeleteMusicBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property PathStr = new Property(0, String.class, "pathStr", false, "PATH_STR");
    }


    public DeleteMusicBeanDao(DaoConfig config) {
        super(config);
    }

    public DeleteMusicBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The table has no unique constraint, so inserting the same path twice stores two rows.
        db.execSQL("CREATE TABLE " + constraint + "\"DELETE_MUSIC_BEAN\" (" +
                "\"PATH_STR\" TEXT);"); // 0: pathStr
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DELETE_MUSIC_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeleteMusicBean entity) {
        // Clearing first matters because a null path is left unbound; without it a reused
        // statement would keep the previous entity's path instead of writing NULL.
        stmt.clearBindings();

        String pathStr = entity.getPathStr();
        if (pathStr != null) {
            stmt.bindString(1, pathStr);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeleteMusicBean entity) {
        stmt.clearBindings();

        String pathStr = entity.getPathStr();
        if (pathStr != null) {
            stmt.bindString(1, pathStr);
        }
    }

    /**
     * With no key column there is nothing to read, so key-based caching and lookup always see
     * null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public DeleteMusicBean readEntity(Cursor cursor, int offset) {
        DeleteMusicBean entity = new DeleteMusicBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // pathStr
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DeleteMusicBean entity, int offset) {
        entity.setPathStr(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    /**
     * The SQLite row id is discarded because the entity has no field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(DeleteMusicBean entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(DeleteMusicBean entity) {
        return null;
    }

    /**
     * Always false, so operations that need an existing key treat every entity as unsaved.
     */
    @Override
    public boolean hasKey(DeleteMusicBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
