package app.providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class PlaceholderProvider extends ContentProvider
{
    @Override
    public final int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        return 0;
    }

    @Override
    public final String getType(final Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(final Uri uri, final ContentValues contentValues) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        return false;
    }

    @Override
    public final Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        return null;
    }

    @Override
    public final int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        return 0;
    }
}
