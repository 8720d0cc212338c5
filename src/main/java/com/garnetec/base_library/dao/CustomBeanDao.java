/*
 * Maps CustomBean entities to the CUSTOM_BEAN table for greenDAO. createTable and dropTable manage
 * the schema, and bindValues writes an entity's three fields into insert and update statements.
 * readKey and readEntity turn cursor columns back into entities starting at a given offset. Column
 * positions are fixed as id, name, cusListStr, so statement indexes 1 to 3 and cursor offsets 0 to
 * 2 must stay in that order, and an entity without an ID gets one from SQLite on insert.
 */
package com.garnetec.base_library.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garnetec.base_library.custom.bean.CustomBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CUSTOM_BEAN".
*/
public class CustomBeanDao extends AbstractDao<CustomBean, Long> {

    public static final String TABLENAME = "CUSTOM_BEAN";

    /**
     * Properties of entity CustomBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property ID = new Property(0, Long.class, "", true, "");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property CusListStr = new Property(2, String.class, "cusListStr", false, "CUS_LIST_STR");
    }


    public CustomBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CustomBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, which makes the call a no-op on an existing table
        // instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // name and cusListStr are NOT NULL, so an entity with either one null cannot be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"NAME\" TEXT NOT NULL ," + // 1: name
                "\"CUS_LIST_STR\" TEXT NOT NULL );"); // 2: cusListStr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomBean entity) {
        // Clearing first matters because the ID slot is bound only when set: a reused statement
        // would otherwise keep the previous entity's ID, while an unbound slot stays NULL and lets
        // AUTOINCREMENT choose the id.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getCusListStr());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomBean entity) {
        // Same binding for the platform SQLiteStatement, so both overloads must change together if
        // a column is added.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getCusListStr());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, which is not 0 when other
        // columns come before them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CustomBean readEntity(Cursor cursor, int offset) {
        // Reads offsets +0 to +2 in create order, and a NULL _id becomes a null ID.
        CustomBean entity = new CustomBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.getString(offset + 1), // name
            cursor.getString(offset + 2) // cusListStr
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CustomBean entity, int offset) {
        // Refreshes an entity the caller already holds in place, using the same column order.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setCusListStr(cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CustomBean entity, long rowId) {
        // Stores the new row id as the entity's ID; for an INTEGER PRIMARY KEY column the row id
        // is the key itself.
        entity.setID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CustomBean entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CustomBean entity) {
        // Requires a non-null entity; it is true once an ID has been set by hand or assigned by
        // insert.
        return entity.getID() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
