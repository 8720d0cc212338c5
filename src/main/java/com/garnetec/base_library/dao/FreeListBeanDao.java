/*
 * Maps FreeListBean objects to rows of the FREE_LIST_BEAN SQLite table through greenDAO's
 * AbstractDao, with the Long ID as the key. The Properties ordinals, the column order in
 * createTable, the 1-based bind indexes and the cursor offsets all follow the same order: ID,
 * name, dateStr, scaleStr, baseImgStr. The base class calls bindValues to write an entity,
 * readEntity and readKey to rebuild one from a query row, and updateKeyAfterInsert to copy the new
 * row id back into the entity.
 */
package com.garnetec.base_library.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garnetec.base_library.free.fragment.bean.FreeListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FreeListBeanDao extends AbstractDao<FreeListBean, Long> {

    /**
     * Matches the quoted table name used by createTable and dropTable.
     */
    public static final String TABLENAME = "FREE_LIST_BEAN";

    public static class Properties {
        /**
         * The ordinal is the column position that readEntity reads at offset plus ordinal, and
         * true marks this as the primary key stored in the "_id" column.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property DateStr = new Property(2, String.class, "dateStr", false, "DATE_STR");
        public final static Property ScaleStr = new Property(3, String.class, "scaleStr", false, "SCALE_STR");
        public final static Property BaseImgStr = new Property(4, String.class, "baseImgStr", false, "BASE_IMG_STR");
    }


    public FreeListBeanDao(DaoConfig config) {
        super(config);
    }

    public FreeListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing when the table already exists, so repeated
        // schema setup does not throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The four text columns are NOT NULL, so an entity can only be inserted once every string
        // field is set.
        db.execSQL("CREATE TABLE " + constraint + "\"FREE_LIST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"NAME\" TEXT NOT NULL ," + // 1: name
                "\"DATE_STR\" TEXT NOT NULL ," + // 2: dateStr
                "\"SCALE_STR\" TEXT NOT NULL ," + // 3: scaleStr
                "\"BASE_IMG_STR\" TEXT NOT NULL );"); // 4: baseImgStr
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FREE_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FreeListBean entity) {
        // Clearing first matters because the statement can be reused: without it a previous
        // entity's ID would stay bound in slot 1 when this entity's ID is null.
        stmt.clearBindings();

        Long ID = entity.getID();
        // An unbound slot 1 inserts NULL into the AUTOINCREMENT key, so SQLite assigns the ID,
        // which updateKeyAfterInsert then stores in the entity.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        // Bind indexes are 1-based, so the property with ordinal n goes to index n + 1.
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getDateStr());
        stmt.bindString(4, entity.getScaleStr());
        stmt.bindString(5, entity.getBaseImgStr());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FreeListBean entity) {
        stmt.clearBindings();

        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getDateStr());
        stmt.bindString(4, entity.getScaleStr());
        stmt.bindString(5, entity.getBaseImgStr());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and the key sits at
        // offset + 0; a NULL key gives null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public FreeListBean readEntity(Cursor cursor, int offset) {
        // Builds the entity through the five-argument constructor, so imgRes keeps its default of
        // 0 because the table has no column for it.
        FreeListBean entity = new FreeListBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
                cursor.getString(offset + 1), // name
                cursor.getString(offset + 2), // dateStr
                cursor.getString(offset + 3), // scaleStr
                cursor.getString(offset + 4) // baseImgStr
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, FreeListBean entity, int offset) {
        // Refills an existing instance in place; imgRes is not touched.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setDateStr(cursor.getString(offset + 2));
        entity.setScaleStr(cursor.getString(offset + 3));
        entity.setBaseImgStr(cursor.getString(offset + 4));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(FreeListBean entity, long rowId) {
        // rowId is the id SQLite gave the new row; for example, the first insert into an empty
        // table gets 1, and the entity's ID becomes 1.
        entity.setID(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(FreeListBean entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(FreeListBean entity) {
        // Unlike getKey, this dereferences entity, so it must not be null.
        return entity.getID() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates and refreshes on rows that already exist.
        return true;
    }

}
