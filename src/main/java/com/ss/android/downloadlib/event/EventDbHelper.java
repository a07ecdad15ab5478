/*
 * Opens and creates the SQLite database behind EventCache at schema version 1, and exposes the
 * column list EventCache passes to its queries. The schema comes from a single statement in
 * onCreate. onUpgrade runs another statement and then onCreate again.
 */
package com.ss.android.downloadlib.event;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.common.decrypt_string;

public class EventDbHelper extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade for databases stored at a lower version.
     */
    private final static int DATABASE_VERSION = 1;

    /**
     * Four column names; EventCache.hasEntry passes this array as its query projection.
     */
    public final static String[] projection = {
            decrypt_string.decrypt(new int[]{12926, 33, 23, 26}),
            decrypt_string.decrypt(new int[]{687, 206, 203, 240, 198, 203}),
            decrypt_string.decrypt(new int[]{14950, 20, 3, 23, 57, 15, 2}),
            decrypt_string.decrypt(new int[]{62513, 69, 88, 92, 84}),
    };

    /**
     * The nullable context goes straight to SQLiteOpenHelper with a name from
     * decrypt_string.decrypt and no cursor factory.
     */
    public EventDbHelper(@Nullable Context context) {
        super(context, decrypt_string.decrypt(new int[]{48063, 220, 211, 214, 220, 212, 224, 218, 201, 218, 209, 203}),
                null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(decrypt_string.decrypt(new int[]{14223, 204, 221, 202, 206, 219, 202, 175, 219, 206, 205, 195,
                202, 175, 198, 201, 175, 193, 192, 219, 175, 202, 215, 198, 220, 219, 220, 175, 236, 227, 230, 236, 228,
                208, 234, 249, 234, 225, 251, 167, 208, 230, 235, 175, 198, 193, 219, 202, 200, 202, 221, 175, 223, 221,
                198, 194, 206, 221, 214, 175, 196, 202, 214, 175, 206, 218, 219, 192, 198, 193, 204, 221, 202, 194, 202,
                193, 219, 163, 238, 235, 208, 230, 235, 175, 198, 193, 219, 202, 200, 202, 221, 163, 253, 234, 254, 208,
                230, 235, 175, 219, 202, 215, 219, 163, 251, 230, 226, 234, 175, 198, 193, 219, 202, 200, 202, 221, 166}));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(decrypt_string.decrypt(new int[]{12483, 135, 145, 140, 147, 227, 151, 130, 129, 143, 134, 227,
                138, 133, 227, 134, 155, 138, 144, 151, 144, 227, 160, 175, 170, 160, 168, 156, 166, 181, 166, 173, 183}));
        // Running onCreate after the first statement builds the schema again within the same
        // upgrade call.
        onCreate(db);
    }
}
