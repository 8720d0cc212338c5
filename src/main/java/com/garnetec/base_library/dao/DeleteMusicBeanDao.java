package com.garnetec.base_library.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garnetec.base_library.music.manager.bean.DeleteMusicBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps DeleteMusicBean to the key column "_id" (its ID) and a nullable text column for the path.
 */
public class DeleteMusicBeanDao extends AbstractDao<DeleteMusicBean, Long> {

    public static final String TABLENAME = "DELETE_MUSIC_BEAN";

    /**
     * Properties of entity DeleteMusicBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property PathStr = new Property(1, String.class, "pathStr", false, "PATH_STR");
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
        // The path has no unique constraint, so inserting the same path twice stores two rows.
        db.execSQL("CREATE TABLE " + constraint + "\"DELETE_MUSIC_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"PATH_STR\" TEXT);"); // 1: pathStr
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
        // Clearing first matters because a null ID or path is left unbound; without it a reused
        // statement would keep the previous entity's values instead of writing NULL.
        stmt.clearBindings();

        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }

        String pathStr = entity.getPathStr();
        if (pathStr != null) {
            stmt.bindString(2, pathStr);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeleteMusicBean entity) {
        stmt.clearBindings();

        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }

        String pathStr = entity.getPathStr();
        if (pathStr != null) {
            stmt.bindString(2, pathStr);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DeleteMusicBean readEntity(Cursor cursor, int offset) {
        DeleteMusicBean entity = new DeleteMusicBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // pathStr
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DeleteMusicBean entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPathStr(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * Copies the SQLite row id into the entity, so a later delete of the same object finds its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(DeleteMusicBean entity, long rowId) {
        entity.setID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DeleteMusicBean entity) {
        if (entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeleteMusicBean entity) {
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
