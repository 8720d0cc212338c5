/*
 * greenDAO mapping for an eleven-column user profile table with no key column. Properties fixes
 * each column's ordinal, and createTable lays out the columns in the same order. bindValues writes
 * an entity into them at ordinal plus one, and readEntity reads them back from a cursor offset.
 * Text fields may be NULL, while gender, age and the two flags are NOT NULL primitives, with the
 * booleans stored as INTEGER 0 or 1. The key type is Void, so no row can be found or updated
 * through a key.
 */
package com.garnetec.base_library.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garnetec.network.bean.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO"; the entity has no key, so rows are written and read whole.
*/
public class UserInfoDao extends AbstractDao<UserInfo, Void> {

    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * TOKEN_VALUE is column 0. The ID column at ordinal 1 is plain text data, not a primary
         * key, as its false fourth argument shows.
         */
        public final static Property TokenValue = new Property(0, String.class, "tokenValue", false, "TOKEN_VALUE");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Email = new Property(2, String.class, "email", false, "EMAIL");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Photo = new Property(4, String.class, "photo", false, "PHOTO");
        /**
         * gender and age are int.class columns, written with bindLong and read with getInt.
         */
        public final static Property Gender = new Property(5, int.class, "gender", false, "GENDER");
        public final static Property Age = new Property(6, int.class, "age", false, "AGE");
        public final static Property Address = new Property(7, String.class, "address", false, "ADDRESS");
        public final static Property Signature = new Property(8, String.class, "signature", false, "SIGNATURE");
        /**
         * The boolean.class columns are stored as INTEGER, 1 for true and 0 for false.
         */
        public final static Property VerifyEmail = new Property(9, boolean.class, "verifyEmail", false, "VERIFY_EMAIL");
        public final static Property HideName = new Property(10, boolean.class, "hideName", false, "HIDE_NAME");
    }


    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form ties the DAO to a DaoSession; the single-argument form has none.
     */
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table and its rows are kept on open.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The SQL column order must equal the Properties ordinals, since bindValues and readEntity
        // address columns only by position.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"TOKEN_VALUE\" TEXT," + // 0: tokenValue
                "\"ID\" TEXT," + // 1: id
                "\"EMAIL\" TEXT," + // 2: email
                "\"NICKNAME\" TEXT," + // 3: nickname
                "\"PHOTO\" TEXT," + // 4: photo
                "\"GENDER\" INTEGER NOT NULL ," + // 5: gender
                "\"AGE\" INTEGER NOT NULL ," + // 6: age
                "\"ADDRESS\" TEXT," + // 7: address
                "\"SIGNATURE\" TEXT," + // 8: signature
                "\"VERIFY_EMAIL\" INTEGER NOT NULL ," + // 9: verifyEmail
                "\"HIDE_NAME\" INTEGER NOT NULL );"); // 10: hideName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Clearing first means each skipped null text field is bound as NULL, not a value left
        // from an earlier entity.
        stmt.clearBindings();
 
        String tokenValue = entity.getTokenValue();
        if (tokenValue != null) {
            // The bind index is the ordinal plus one, so tokenValue at ordinal 0 goes to index 1.
            stmt.bindString(1, tokenValue);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(3, email);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(5, photo);
        }
        // gender and age are primitives and are always bound; an unset value is stored as 0.
        stmt.bindLong(6, entity.getGender());
        stmt.bindLong(7, entity.getAge());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(9, signature);
        }
        // Each flag becomes 1 or 0 for its NOT NULL INTEGER column; VERIFY_EMAIL binds at index
        // 10, one past ordinal 9.
        stmt.bindLong(10, entity.getVerifyEmail() ? 1L: 0L);
        // hideName fills index 11, the last column, at ordinal 10.
        stmt.bindLong(11, entity.isHideName() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Same bindings for the platform SQLiteStatement; a column change needs both overloads
        // edited alike.
        stmt.clearBindings();
 
        String tokenValue = entity.getTokenValue();
        if (tokenValue != null) {
            stmt.bindString(1, tokenValue);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(3, email);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(5, photo);
        }
        stmt.bindLong(6, entity.getGender());
        stmt.bindLong(7, entity.getAge());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(9, signature);
        }
        stmt.bindLong(10, entity.getVerifyEmail() ? 1L: 0L);
        stmt.bindLong(11, entity.isHideName() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so the key is null whatever the offset.
        return null;
    }    

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Arguments go in column order, which must match the constructor's parameter order. Text
        // columns turn NULL into null, while the int and flag columns are read without a null
        // check because they are NOT NULL. A flag reads true for any non-zero stored value, such
        // as 1.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // tokenValue
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // email
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // photo
            cursor.getInt(offset + 5), // gender
            cursor.getInt(offset + 6), // age
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // address
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // signature
            cursor.getShort(offset + 9) != 0, // verifyEmail
            cursor.getShort(offset + 10) != 0 // hideName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Refills an existing entity field by field in place, with the same mapping and offsets as
        // the constructor path.
        entity.setTokenValue(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEmail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhoto(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGender(cursor.getInt(offset + 5));
        entity.setAge(cursor.getInt(offset + 6));
        entity.setAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSignature(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Any non-zero stored value reads back as true, matching the constructor path.
        entity.setVerifyEmail(cursor.getShort(offset + 9) != 0);
        entity.setHideName(cursor.getShort(offset + 10) != 0);
     }
    
    /**
     * Returns null, and the new rowid is not kept in the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Not supported by entity
        return null;
    }
    
    @Override
    public Void getKey(UserInfo entity) {
        // Always null, so the base class has no key to tell this entity apart by.
        return null;
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // false for every entity, including ones just read from the table.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, though with no key there is no row to match an update against.
        return true;
    }
    
}
