/*
 * greenDAO mapping between CustomV2MyCreateBean and its table. createTable and dropTable manage
 * the schema, and bindValues copies an entity into an insert or update statement by column
 * position. readEntity builds or refills an entity from a cursor row, starting at a given column
 * offset. The Long _id column is the key: inserts write the new row id back into the entity, and
 * getKey and hasKey let the base class find and update rows by it. Properties, createTable,
 * bindValues and readEntity must all agree on the same column order.
 */
package com.garnetec.base_library.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garnetec.base_library.custom.bean.CustomV2MyCreateBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CUSTOM_V2_MY_CREATE_BEAN".
*/
public class CustomV2MyCreateBeanDao extends AbstractDao<CustomV2MyCreateBean, Long> {

    public static final String TABLENAME = "CUSTOM_V2_MY_CREATE_BEAN";

    /**
     * Properties of entity CustomV2MyCreateBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal used for cursor offsets, and the fourth marks
         * the primary key. Only ID has it, stored in column _id.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Data = new Property(3, String.class, "data", false, "DATA");
        public final static Property FormDevice = new Property(4, String.class, "formDevice", false, "FORM_DEVICE");
        /**
         * int.class over a NOT NULL column, so num is never read as null.
         */
        public final static Property Num = new Property(5, int.class, "num", false, "NUM");
    }


    public CustomV2MyCreateBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form ties the DAO to a DaoSession; the single-argument form has none.
     */
    public CustomV2MyCreateBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, opening an existing database leaves the table and its rows as
        // they are.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are
        // deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOM_V2_MY_CREATE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"NAME\" TEXT," + // 1: name
                "\"CONTENT\" TEXT," + // 2: content
                "\"DATA\" TEXT," + // 3: data
                "\"FORM_DEVICE\" TEXT," + // 4: formDevice
                "\"NUM\" INTEGER NOT NULL );"); // 5: num
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM_V2_MY_CREATE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomV2MyCreateBean entity) {
        // Clearing first means every null field skipped below is bound as NULL, not a value left
        // from an earlier entity on the same statement.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            // A null ID stays NULL, so SQLite assigns the next id on insert.
            stmt.bindLong(1, ID);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }
 
        String formDevice = entity.getFormDevice();
        if (formDevice != null) {
            stmt.bindString(5, formDevice);
        }
        // num is a primitive, so it is always bound; an unset count goes in as 0.
        stmt.bindLong(6, entity.getNum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomV2MyCreateBean entity) {
        // Same binding for the platform SQLiteStatement; when a column is added, both overloads
        // must change together.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }
 
        String formDevice = entity.getFormDevice();
        if (formDevice != null) {
            stmt.bindString(5, formDevice);
        }
        stmt.bindLong(6, entity.getNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key, from the first column of this entity's range; a plain query uses
        // offset 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CustomV2MyCreateBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order and the constructor's parameter order. A NULL text
        // column becomes null, and num is read without a null check since its column is NOT NULL.
        CustomV2MyCreateBean entity = new CustomV2MyCreateBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // data
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // formDevice
            cursor.getInt(offset + 5) // num
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CustomV2MyCreateBean entity, int offset) {
        // Refills an existing entity in place with the same mapping instead of creating a new one.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFormDevice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNum(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CustomV2MyCreateBean entity, long rowId) {
        // Stores the id SQLite gave the row, so the caller's entity holds its key right after
        // insert.
        entity.setID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CustomV2MyCreateBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomV2MyCreateBean entity) {
        // Expects a non-null entity; false means it has no id yet, as before its first insert.
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows of this table can be updated through their _id key.
        return true;
    }
    
}
