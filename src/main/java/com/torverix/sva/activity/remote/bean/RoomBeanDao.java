/*
 * Maps RoomBean to the ROOM_BEAN SQLite table for greenDAO. It creates and drops the table, binds
 * an entity's fields to insert and update statements, and rebuilds entities from cursor rows. The
 * Properties ordinals fix the column order, and every bind and read method must follow that same
 * order: _id, ROOM_NAME, ROOM_CODE, PRODUCT. The primary key is the nullable ID, which SQLite
 * assigns on insert and which is then written back into the entity.
 */
package com.torverix.sva.activity.remote.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torverix.sva.activity.custom.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class RoomBeanDao extends AbstractDao<RoomBean, Long> {

    public static final String TABLENAME = "ROOM_BEAN";

    /**
     * Properties of entity RoomBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key. The ordinals must match the CREATE TABLE column order and
         * the cursor offsets used in readEntity.
         */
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

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ROOM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"ROOM_NAME\" TEXT NOT NULL ," + // 1: roomName
                "\"ROOM_CODE\" TEXT NOT NULL ," + // 2: roomCode
                "\"PRODUCT\" INTEGER NOT NULL );"); // 3: product
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROOM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoomBean entity) {
        // Clearing first matters when a compiled statement is reused: a null ID then stays unbound
        // instead of keeping the previous entity's key.
        stmt.clearBindings();

        Long ID = entity.getID();
        // A null ID leaves slot 1 as NULL, so the AUTOINCREMENT column picks a new key. Bind slots
        // are 1-based, one past the Properties ordinal.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        // Both text columns are NOT NULL, so an entity must have a room name and a room code
        // before it is saved.
        stmt.bindString(2, entity.getRoomName());
        stmt.bindString(3, entity.getRoomCode());
        stmt.bindLong(4, entity.getProduct());
    }

    /**
     * Same binding as the Database overload, for the plain Android statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RoomBean entity) {
        stmt.clearBindings();

        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindString(2, entity.getRoomName());
        stmt.bindString(3, entity.getRoomCode());
        stmt.bindLong(4, entity.getProduct());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RoomBean readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward, so this reader also works when the entity's columns
        // sit after other columns in a row. A NULL _id becomes a null ID.
        RoomBean entity = new RoomBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.getString(offset + 1), // roomName
            cursor.getString(offset + 2), // roomCode
            cursor.getInt(offset + 3) // product
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RoomBean entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoomName(cursor.getString(offset + 1));
        entity.setRoomCode(cursor.getString(offset + 2));
        entity.setProduct(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RoomBean entity, long rowId) {
        // Writing the new row id back makes hasKey true, so later update or delete calls target
        // this row.
        entity.setID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RoomBean entity) {
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RoomBean entity) {
        return entity.getID() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
