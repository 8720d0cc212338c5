/*
 * Maps CustomBean to the CUSTOM_BEAN table through greenDAO. createTable and dropTable manage the
 * schema. The bindValues methods write the ID, name and step string into statement slots 1 to 3,
 * and readEntity reads them back from the cursor columns at offset to offset+2. After an insert,
 * the generated row id is copied into the entity so that later updates and deletes can find the
 * row.
 */
package com.torverix.sva.activity.custom.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CustomBeanDao extends AbstractDao<CustomBean, Long> {

    public static final String TABLENAME = "CUSTOM_BEAN";

    /**
     * Properties of entity CustomBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal of each property matches the cursor column read at offset plus that ordinal.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property CusListStr = new Property(2, String.class, "cusListStr", false, "CUS_LIST_STR");
    }


    public CustomBeanDao(DaoConfig config) {
        super(config);
    }

    public CustomBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Both text columns are NOT NULL, and bindString already throws IllegalArgumentException
        // on a null name or step string.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOM_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"NAME\" TEXT NOT NULL ," + // 1: name
                "\"CUS_LIST_STR\" TEXT NOT NULL );"); // 2: cusListStr
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomBean entity) {
        stmt.clearBindings();

        Long ID = entity.getID();
        // A null ID stays unbound after clearBindings, so the insert gets the next AUTOINCREMENT
        // key from SQLite.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getCusListStr());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomBean entity) {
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
        // Needs the isNull check because getLong returns 0 for a NULL column, which would look
        // like a real key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CustomBean readEntity(Cursor cursor, int offset) {
        CustomBean entity = new CustomBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
                cursor.getString(offset + 1), // name
                cursor.getString(offset + 2) // cusListStr
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CustomBean entity, int offset) {
        // Refills an existing instance in place instead of creating a new one.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setCusListStr(cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(CustomBean entity, long rowId) {
        // If an insert yields row id 7, the entity's ID becomes 7, so a later update or delete
        // targets that row.
        entity.setID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CustomBean entity) {
        if (entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomBean entity) {
        // save() uses this to choose update for a bean with an ID and insert for one without.
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() rewrite stored rows, which the rename in the list adapter
        // depends on.
        return true;
    }

}
