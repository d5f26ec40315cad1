package cn.alrarel.baselib.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.alrarel.baselib.bean.SearchRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The keyword history of the search screens, kept in a local SQLite database. Records are scoped
 * by search type and listed newest first.
 */
public class SearchRecordDao {

    private static final String DB_NAME = "search_record.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "search_record";

    private final SearchRecordOpenHelper helper;

    public SearchRecordDao(Context context) {
        helper = new SearchRecordOpenHelper(context.getApplicationContext());
    }

    /**
     * Saves the keyword for the type; a keyword already saved for it is moved to the top instead
     * of being saved twice. An empty keyword is no search and is not kept.
     */
    public void saveOrUpdate(String name, int type) {
        if (name == null || name.trim().isEmpty()) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("time", System.currentTimeMillis());
        int updated = db.update(TABLE, values, "type = ? AND name = ?",
                new String[]{String.valueOf(type), name});
        if (updated == 0) {
            values.put("name", name);
            values.put("type", type);
            db.insert(TABLE, null, values);
        }
    }

    /**
     * All records of the type, newest first.
     */
    public List<SearchRecord> find(int type) {
        return query("type = ?", new String[]{String.valueOf(type)});
    }

    /**
     * The records of the type whose keyword is exactly the given one.
     */
    public List<SearchRecord> find(int type, String name) {
        return query("type = ? AND name = ?", new String[]{String.valueOf(type), name});
    }

    /**
     * Deletes every record of the type.
     */
    public void delAll(int type) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete(TABLE, "type = ?", new String[]{String.valueOf(type)});
    }

    private List<SearchRecord> query(String selection, String[] selectionArgs) {
        List<SearchRecord> list = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query(TABLE, new String[]{"name", "type"}, selection, selectionArgs,
                null, null, "time DESC, _id DESC");
        try {
            while (cursor.moveToNext()) {
                SearchRecord record = new SearchRecord();
                record.setName(cursor.getString(0));
                record.setType(cursor.getInt(1));
                list.add(record);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Creates the history table on first use.
     */
    private static class SearchRecordOpenHelper extends SQLiteOpenHelper {

        SearchRecordOpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " name TEXT, type INTEGER, time INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
