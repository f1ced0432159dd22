package app.apps;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Tracks per-package open counts in table apps. Each helper opens and closes its own database
 * handle.
 */
public final class AppUsageDb extends SQLiteOpenHelper {
    public static AppUsageDb instance;

    public AppUsageDb(Context context) {
        super(context, "msg", null, 1);
    }

    /**
     * Returns the first column of the first row, or 0 when the query yields no rows.
     */
    public final int queryInt(String sql, String[] args) {
        int value;
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery(sql, args);
        if (cursor.moveToNext()) {
            value = cursor.getInt(0);
        } else {
            value = 0;
        }
        cursor.close();
        readableDatabase.close();
        return value;
    }

    public final void recordOpen(String packageName) {
        // Autoincrement ids start at 1, so 0 here means the package has no row yet.
        int id = queryInt("select id from apps where pkg=?", new String[]{packageName});
        if (id > 0) {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            writableDatabase.execSQL("update apps set c=c+1,last_open_time=? where id=?", new Object[]{Long.valueOf(System.currentTimeMillis()), Integer.valueOf(id)});
            writableDatabase.close();
            return;
        }
        // At 8 or more rows, the least recently opened row is deleted before inserting. This keeps
        // the table from growing past 8.
        if (queryInt("select count(*) from apps", new String[0]) >= 8) {
            int oldestId = queryInt("select id from apps order by last_open_time asc limit 1", new String[0]);
            SQLiteDatabase writableDatabase = getWritableDatabase();
            writableDatabase.delete("apps", "id=?", new String[]{Integer.toString(oldestId)});
            writableDatabase.close();
        }
        SQLiteDatabase writableDatabase = getWritableDatabase();
        writableDatabase.execSQL("insert into apps (pkg,c, last_open_time) values (?,1, ?)", new Object[]{packageName, Long.valueOf(System.currentTimeMillis())});
        writableDatabase.close();
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // The unique pkg constraint means a second insert for the same package fails. recordOpen
        // therefore updates existing rows instead.
        database.execSQL("create table apps(id integer primary key autoincrement, pkg text not null unique, c integer default 0, last_open_time integer)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
