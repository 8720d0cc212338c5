/*
 * greenDAO mapping for a two-column login table holding email and password text, written and read
 * by column position. The entity has no key column, so the key type is Void. readKey, getKey and
 * updateKeyAfterInsert all return null and hasKey is false, so no single row can be looked up or
 * changed through a key. Rows are told apart only by their column values.
 */
package com.garnetec.base_library.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garnetec.network.bean.LoginShopifyBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOGIN_SHOPIFY_BEAN"; the entity has no key, so rows are written and read whole.
*/
public class LoginShopifyBeanDao extends AbstractDao<LoginShopifyBean, Void> {

    public static final String TABLENAME = "LOGIN_SHOPIFY_BEAN";

    /**
     * Properties of entity LoginShopifyBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 give the cursor offsets; neither column is a primary key.
         */
        public final static Property Email = new Property(0, String.class, "email", false, "EMAIL");
        public final static Property Password = new Property(1, String.class, "password", false, "PASSWORD");
    }


    public LoginShopifyBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LoginShopifyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No primary key is declared, so duplicate email rows are accepted, and SQLite's hidden
        // rowid is never read back.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_SHOPIFY_BEAN\" (" + //
                "\"EMAIL\" TEXT," + // 0: email
                "\"PASSWORD\" TEXT);"); // 1: password
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_SHOPIFY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginShopifyBean entity) {
        // Clearing first means a null email or password is bound as NULL, not a value left from an
        // earlier bind.
        stmt.clearBindings();
 
        String email = entity.getEmail();
        if (email != null) {
            // Bind positions are one more than the Properties ordinals, so email at ordinal 0
            // binds at position 1.
            stmt.bindString(1, email);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(2, password);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginShopifyBean entity) {
        // Same bindings for the platform SQLiteStatement; keep both overloads in step when columns
        // change.
        stmt.clearBindings();
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(1, email);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(2, password);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read at offset and the key is always null.
        return null;
    }    

    @Override
    public LoginShopifyBean readEntity(Cursor cursor, int offset) {
        // Reads the two columns at offset and offset + 1, in the constructor's parameter order; a
        // NULL column becomes null.
        LoginShopifyBean entity = new LoginShopifyBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // email
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // password
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LoginShopifyBean entity, int offset) {
        // Refills an existing entity in place with the same mapping.
        entity.setEmail(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPassword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(LoginShopifyBean entity, long rowId) {
        // Not supported by entity
        return null;
    }
    
    @Override
    public Void getKey(LoginShopifyBean entity) {
        // Always null, so the base class has no key to tell this entity apart by.
        return null;
    }

    @Override
    public boolean hasKey(LoginShopifyBean entity) {
        // false for every entity, including ones just read from the table.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, though getKey gives null for every row, so there is no key to match an
        // update against.
        return true;
    }
    
}
