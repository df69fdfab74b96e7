/*
 * Maps XiaZaiData objects to rows of XIA_ZAI_DATA for greenDAO's AbstractDao, which calls these
 * hooks on insert, update and load. Writes go through bindValues, reads through readEntity and
 * readKey, and the key methods tie the szId field to SQLite's _id row id. Four places share one
 * column order: the Properties ordinals, the CREATE TABLE list, the 1-based bind indexes and the
 * 0-based cursor offsets, so a column added or moved must change in all four.
 */
package com.qualalix.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.qualalix.dabe.XiaZaiData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "XIA_ZAI_DATA" (written by hand in the form greenDAO generates).
 */
public class XiaZaiDataDao extends AbstractDao<XiaZaiData, Long> {

    public static final String TABLENAME = "XIA_ZAI_DATA";

    /**
     * Properties of entity XiaZaiData. DaoConfig reads them by reflection, in ordinal order.
     */
    public static class Properties {
        /**
         * pk true marks _id as the key; ordinals 0 to 10 equal each column's cursor offset, and
         * ordinal plus one gives its bind index.
         */
        public final static Property SzId = new Property(0, Long.class, "szId", true, "_id");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Uid = new Property(2, int.class, "uid", false, "UID");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property Path = new Property(4, String.class, "path", false, "PATH");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Jiesao = new Property(6, String.class, "jiesao", false, "JIESAO");
        public final static Property Beiyon1 = new Property(7, String.class, "beiyon1", false, "BEIYON1");
        public final static Property Total = new Property(8, int.class, "total", false, "TOTAL");
        public final static Property Soray = new Property(9, int.class, "soray", false, "SORAY");
        public final static Property Biaoji = new Property(10, int.class, "biaoji", false, "BIAOJI");
    }

    public XiaZaiDataDao(DaoConfig config) {
        super(config);
    }

    public XiaZaiDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // DevOpenHelper passes false, so creating over an existing table fails rather than being
        // skipped.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT lets SQLite choose _id when that parameter is bound NULL; int fields map
        // to NOT NULL INTEGER columns and String fields to nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"XIA_ZAI_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ID\" INTEGER NOT NULL ," +
                "\"UID\" INTEGER NOT NULL ," +
                "\"URL\" TEXT," +
                "\"PATH\" TEXT," +
                "\"NAME\" TEXT," +
                "\"JIESAO\" TEXT," +
                "\"BEIYON1\" TEXT," +
                "\"TOTAL\" INTEGER NOT NULL ," +
                "\"SORAY\" INTEGER NOT NULL ," +
                "\"BIAOJI\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"XIA_ZAI_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, XiaZaiData entity) {
        // The statement is reused across entities; clearing first resets every parameter to NULL,
        // so a null field skipped below is stored as NULL instead of the previous entity's value.
        stmt.clearBindings();
        Long szId = entity.getSzId();
        if (szId != null) {
            // A new record has no szId, so parameter 1 stays NULL and SQLite assigns the row id.
            stmt.bindLong(1, szId);
        }
        // Example: Id has ordinal 1 and goes to parameter 2, since SQL parameters count from 1.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getUid());
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        String jiesao = entity.getJiesao();
        if (jiesao != null) {
            stmt.bindString(7, jiesao);
        }
        String beiyon1 = entity.getBeiyon1();
        if (beiyon1 != null) {
            stmt.bindString(8, beiyon1);
        }
        stmt.bindLong(9, entity.getTotal());
        stmt.bindLong(10, entity.getSoray());
        stmt.bindLong(11, entity.getBiaoji());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, XiaZaiData entity) {
        stmt.clearBindings();
        Long szId = entity.getSzId();
        if (szId != null) {
            stmt.bindLong(1, szId);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getUid());
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        String jiesao = entity.getJiesao();
        if (jiesao != null) {
            stmt.bindString(7, jiesao);
        }
        String beiyon1 = entity.getBeiyon1();
        if (beiyon1 != null) {
            stmt.bindString(8, beiyon1);
        }
        stmt.bindLong(9, entity.getTotal());
        stmt.bindLong(10, entity.getSoray());
        stmt.bindLong(11, entity.getBiaoji());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, 0 for a plain query on this
        // table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public XiaZaiData readEntity(Cursor cursor, int offset) {
        XiaZaiData entity = new XiaZaiData();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, XiaZaiData entity, int offset) {
        // Nullable columns are tested with isNull so null comes back as null; int columns are read
        // straight with getInt, as the schema declares them NOT NULL.
        entity.setSzId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setUid(cursor.getInt(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setJiesao(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBeiyon1(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTotal(cursor.getInt(offset + 8));
        entity.setSoray(cursor.getInt(offset + 9));
        entity.setBiaoji(cursor.getInt(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(XiaZaiData entity, long rowId) {
        // Copies the new row id into szId, so later insertOrReplace or deleteByKey calls hit this
        // same row.
        entity.setSzId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(XiaZaiData entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getSzId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(XiaZaiData entity) {
        return entity.getSzId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows greenDAO to change the entity's own fields, which is what lets
        // updateKeyAfterInsert write szId after an insert.
        return true;
    }
}
