/*
 * Maps RemoteBean objects to rows of the REMOTE_BEAN SQLite table through greenDAO's AbstractDao,
 * keyed by a Long row id in the _id column. createTable and dropTable manage the schema.
 * bindValues writes an entity's three values into an insert or update statement, and readKey and
 * readEntity read them back from a cursor in the same column order. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity, so later updates and deletes can
 * find it by key.
 */
package com.torverix.sva;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "REMOTE_BEAN".
*/
public class RemoteBeanDao extends AbstractDao<RemoteBean, Long> {

    public static final String TABLENAME = "REMOTE_BEAN";

    /**
     * Properties of entity RemoteBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match the cursor offsets used below and, plus one, the statement
         * parameter indices. Only ID is the primary key.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property IdStr = new Property(2, String.class, "idStr", false, "ID_STR");
    }


    public RemoteBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RemoteBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must stay in step with Properties, bindValues and readEntity, which
        // all address the columns by position.
        db.execSQL("CREATE TABLE " + constraint + "\"REMOTE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"NAME\" TEXT NOT NULL ," + // 1: name
                "\"ID_STR\" TEXT NOT NULL );"); // 2: idStr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMOTE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RemoteBean entity) {
        // Statements are reused between entities, so bindings are cleared first. Otherwise an id
        // bound for a previous entity would stay in place when this entity's ID is null.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        // A null ID leaves parameter 1 unbound, which is SQL NULL, so the INTEGER PRIMARY KEY
        // AUTOINCREMENT column receives a fresh row id.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        // name and idStr are bound without a null check. The table declares both NOT NULL, so an
        // entity with either value null cannot be stored.
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getIdStr());
    }

    /**
     * Same binding as above for a raw Android SQLiteStatement; the two overloads must be kept
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RemoteBean entity) {
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getIdStr());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so offset + 0 is _id. A
        // NULL id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RemoteBean readEntity(Cursor cursor, int offset) {
        RemoteBean entity = new RemoteBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.getString(offset + 1), // name
            cursor.getString(offset + 2) // idStr
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RemoteBean entity, int offset) {
        // Overwrites an existing entity in place with the row at offset, reading the same three
        // positions as the constructing overload.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setIdStr(cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RemoteBean entity, long rowId) {
        // rowId is the id SQLite assigned on insert; writing it back makes hasKey true for this
        // entity from then on.
        entity.setID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RemoteBean entity) {
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RemoteBean entity) {
        // Unlike getKey, this throws NullPointerException on a null entity. An entity with a null
        // ID counts as having no key.
        return entity.getID() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
