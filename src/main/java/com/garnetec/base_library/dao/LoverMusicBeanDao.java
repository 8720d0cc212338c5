/*
 * Stores LoverMusicBean rows in a table with a nullable path, a timestamp and a 0/1 mode flag, and
 * no primary key. greenDAO's base class calls the bindValues methods to fill insert statements and
 * the readEntity methods to build or refill beans from cursor rows. Because of that, the column
 * order in createTable, the Property ordinals, the 1-based bind indexes and the cursor offsets
 * must all stay in step. Every key method returns null or false, so rows are written and read
 * without an identity.
 */
package com.garnetec.base_library.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garnetec.base_library.music.manager.bean.LoverMusicBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LoverMusicBeanDao extends AbstractDao<LoverMusicBean, Void> {

    public static final String TABLENAME = "LOVER_MUSIC_BEAN";

    /**
     * Properties of entity LoverMusicBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 here means bind index 1 and cursor offset 0; the same shift of one holds for
         * the other two properties.
         */
        public final static Property PathStr = new Property(0, String.class, "pathStr", false, "PATH_STR");
        public final static Property Timestamp = new Property(1, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property IsSpotifyMode = new Property(2, boolean.class, "isSpotifyMode", false, "IS_SPOTIFY_MODE");
    }


    public LoverMusicBeanDao(DaoConfig config) {
        super(config);
    }

    public LoverMusicBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOVER_MUSIC_BEAN\" (" +
                "\"PATH_STR\" TEXT," + // 0: pathStr
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 1: timestamp
                "\"IS_SPOTIFY_MODE\" INTEGER NOT NULL );"); // 2: isSpotifyMode
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOVER_MUSIC_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoverMusicBean entity) {
        stmt.clearBindings();

        String pathStr = entity.getPathStr();
        // A null path is simply left unbound, so after clearBindings the row gets NULL in
        // PATH_STR.
        if (pathStr != null) {
            stmt.bindString(1, pathStr);
        }
        stmt.bindLong(2, entity.getTimestamp());
        // The flag is stored as 1 or 0 to fit the INTEGER NOT NULL column; readEntity turns any
        // nonzero value back into true.
        stmt.bindLong(3, entity.getIsSpotifyMode() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoverMusicBean entity) {
        stmt.clearBindings();

        String pathStr = entity.getPathStr();
        if (pathStr != null) {
            stmt.bindString(1, pathStr);
        }
        stmt.bindLong(2, entity.getTimestamp());
        stmt.bindLong(3, entity.getIsSpotifyMode() ? 1L : 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public LoverMusicBean readEntity(Cursor cursor, int offset) {
        LoverMusicBean entity = new LoverMusicBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pathStr
                cursor.getLong(offset + 1), // timestamp
                cursor.getShort(offset + 2) != 0 // isSpotifyMode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LoverMusicBean entity, int offset) {
        entity.setPathStr(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTimestamp(cursor.getLong(offset + 1));
        entity.setIsSpotifyMode(cursor.getShort(offset + 2) != 0);
    }

    @Override
    protected final Void updateKeyAfterInsert(LoverMusicBean entity, long rowId) {
        // The SQLite row id of the new row is ignored, as the bean has no field to hold it.
        return null;
    }

    @Override
    public Void getKey(LoverMusicBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(LoverMusicBean entity) {
        // Returns false for every bean, since this bean type has no key field.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
