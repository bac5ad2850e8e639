package persistence;

import android.database.Cursor;

import metrics.UploadWindow;

/** Reads the last metrics upload time into a window ending now. */
public final class UploadWindowReader implements StoreFunction {
    public final long now;

    public UploadWindowReader(long now) {
        this.now = now;
    }

    @Override
    public Object transact(Object input) {
        Cursor cursor = (Cursor) input;
        cursor.moveToNext();
        return new UploadWindow(cursor.getLong(0), now);
    }
}
