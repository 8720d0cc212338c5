/*
 * Maps RoomBean to a table with an auto-incremented _id key, two required text columns for name
 * and code, and a required integer product value. Writes go through bindValues and reads through
 * readEntity. After an insert, updateKeyAfterInsert copies the new row id into the bean, so getKey
 * and hasKey then report it. The column order in createTable, the Property ordinals, the 1-based
 * bind indexes and the cursor offsets must agree for every field.
 */
package com.garnetec.base_library.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garnetec.base_library.remote.bean.RoomBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ROOM_BEAN".
 */
public class RoomBeanDao extends AbstractDao<RoomBean, Long> {

    public static final String TABLENAME = "ROOM_BEAN";

    /**
     * Properties of entity RoomBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property RoomName = new Property(1, String.class, "roomName", false, "ROOM_NAME");
        public final static Property RoomCode = new Property(2, String.class, "roomCode", false, "ROOM_CODE");
        public final static Property Product = new Property(3, int.class, "product", false, "PRODUCT");
    }


    public RoomBeanDao(DaoConfig config) {
        super(config);
    }

    public RoomBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes each new id larger than any id the table has ever held: if the
        // highest ever used is 7, the next insert with a null ID gets 8, even after row 7 is
        // deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"ROOM_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"ROOM_NAME\" TEXT NOT NULL ," + // 1: roomName
                "\"ROOM_CODE\" TEXT NOT NULL ," + // 2: roomCode
                "\"PRODUCT\" INTEGER NOT NULL );"); // 3: product
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROOM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoomBean entity) {
        stmt.clearBindings();

        Long ID = entity.getID();
        if (ID != null) {
            // A null ID is left unbound, so the insert lets SQLite pick the id; a set ID is
            // written as given.
            stmt.bindLong(1, ID);
        }
        stmt.bindString(2, entity.getRoomName());
        stmt.bindString(3, entity.getRoomCode());
        // The int product widens to long for bindLong; readEntity reads it back with getInt.
        stmt.bindLong(4, entity.getProduct());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RoomBean entity) {
        stmt.clearBindings();

        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        // Name and code are bound with no null check because their columns are NOT NULL; Android's
        // bindString throws for a null value rather than writing NULL.
        stmt.bindString(2, entity.getRoomName());
        stmt.bindString(3, entity.getRoomCode());
        stmt.bindLong(4, entity.getProduct());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RoomBean readEntity(Cursor cursor, int offset) {
        // Name and code are read without isNull checks, as the schema keeps NULL out of those
        // columns.
        RoomBean entity = new RoomBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
                cursor.getString(offset + 1), // roomName
                cursor.getString(offset + 2), // roomCode
                cursor.getInt(offset + 3) // product
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RoomBean entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoomName(cursor.getString(offset + 1));
        entity.setRoomCode(cursor.getString(offset + 2));
        entity.setProduct(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(RoomBean entity, long rowId) {
        // Stores the SQLite row id in the bean and returns it as the key; for an INTEGER PRIMARY
        // KEY column the row id and _id are the same value.
        entity.setID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RoomBean entity) {
        if (entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RoomBean entity) {
        // True once an ID is set, either by the caller or by updateKeyAfterInsert after an insert.
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
