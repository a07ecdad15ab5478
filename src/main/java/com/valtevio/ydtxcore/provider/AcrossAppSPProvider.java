/*
 * Shares string key-value pairs through a ContentProvider backed by one private SharedPreferences
 * file, so other processes can read and write them via a ContentResolver. The static helpers are
 * the client side: they wrap keys in ContentValues or a query projection and call the resolver. On
 * the provider side, insert, update, query and delete serve those calls through saveValues,
 * putValue, getValue and removeKey. Keys and values come from ContentValues, the projection or the
 * selection, or from Uri query parameters when those are empty. Every write commits synchronously.
 */
package com.valtevio.ydtxcore.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;

import java.util.Iterator;

/**
 * 构造ContentValues方法：
 * ContentValues contentValues = new ContentValues(1);
 * contentValues.put(key, value);
 * 插入/更新:context.getContentResolver().insert/update(url, contentValues)
 * 查询：context.getContentResolver().query(url, projection, selection, selectionArgs, sortOrder)
 * 删除：context.getContentResolver().delete(url, where, selectionArgs)
 */
public class AcrossAppSPProvider extends ContentProvider {
    /**
     * Decoded once per provider instance, when it is constructed.
     */
    private final String decryptedText = decrypt_string.decrypt(new int[]{35865, 120, 122, 107, 118, 106, 106, 70, 120, 105, 105, 70, 106, 105});
    public static final String VALUE_COLUMN = "value";
    public static final String KEY_COLUMN = "key";

    /**
     * Null until onCreate runs; every instance-side method dereferences it, so they rely on the
     * framework calling onCreate first.
     */
    private SharedPreferences preferences;

    public AcrossAppSPProvider() {
    }

    /**
     * 插入key
     */
    public static Uri insertKey(Context context, Uri keyUri, String key) {
        // With a null value, the provider's saveValues removes the key instead of storing it, so
        // this call deletes any existing entry.
        return insertKeyValue(context, keyUri, key, null);
    }

    /**
     * 获得key对应的value值
     */
    public static String getString(Context context, Uri keyUri, String key) {
        // The default is null, so an absent or empty value yields null.
        return queryString(context, keyUri, key, null);
    }

    /**
     * 获取int
     */
    public static int queryInt(Context context, Uri keyUri, String key, int defaultValue) {
        // The key is sent as a one-column projection; the provider answers with one row whose
        // first column holds the stored string.
        Cursor cursor = queryCursor(context, keyUri, key);
        int value = defaultValue;
        if (cursor == null) {
            return value;
        }
        // A value that cannot be read as an int is ignored and the default is kept.
        if (cursor.moveToNext()) {
            try {
                value = cursor.getInt(0);
            } catch (Exception e) {
            }
        }
        // The cursor is closed on every non-null path, since the caller never receives it.
        cursor.close();
        return value;
    }

    /**
     * 查询
     */
    private static Cursor queryCursor(Context context, Uri keyUri, String... keys) {
        // The keys become the projection, which query treats as the list of preference keys to
        // read; no selection or sort order is sent.
        Cursor cursor = context.getContentResolver().query(keyUri, keys, null, null, null);
        return cursor;
    }

    /**
     * 插入
     */
    public static Uri insertKeyValue(Context context, Uri keyUri, String key, String value) {
        // Capacity 1 because exactly one pair is sent.
        ContentValues values = new ContentValues(1);
        values.put(key, value);

        return insertValues(context, keyUri, values);
    }

    /**
     * 查询string
     */
    public static String queryString(Context context, Uri keyUri, String key, String defaultValue) {
        Cursor cursor = queryCursor(context, keyUri, key);
        String value = defaultValue;
        if (cursor == null) {
            return value;
        }
        // Only the first column of the first row is read; a null or empty result keeps
        // defaultValue, so an absent key returns defaultValue.
        if (cursor.moveToNext()) {
            String valueInfo = cursor.getString(0);
            if (!TextUtils.isEmpty(valueInfo)) {
                value = valueInfo;
            }
        }
        cursor.close();
        return value;
    }

    /**
     * 插入
     */
    public static Uri insertValues(Context context, Uri keyUri, ContentValues values) {
        // The provider's insert always returns null, so this returns null as well.
        return context.getContentResolver().insert(keyUri, values);
    }

    public void removeKey(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.commit(); //涉及到IO操作，执行效率慢
    }

    /**
     * All pairs go through one editor and one commit. An empty key is skipped and a null value
     * removes its key, so {a: x, b: null} stores a and deletes b.
     */
    public void saveValues(ContentValues values) {
        Iterator<String> it = values.keySet().iterator();
        String key;
        String value;

        SharedPreferences.Editor editor = preferences.edit();
        while (it.hasNext()) {
            key = it.next();
            value = values.getAsString(key);

            if (TextUtils.isEmpty(key)) {
                continue;
            }

            if (value != null) {
                editor.putString(key, value);
            } else {
                editor.remove(key);
            }
        }
        editor.commit();
    }

    /**
     * Returns defaultValue when the key was never stored or was removed; the shown callers pass
     * null.
     */
    public String getValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * A null value deletes the key instead of storing null.
     */
    public void putValue(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value != null) {
            editor.putString(key, value);
        } else {
            editor.remove(key);
        }
        editor.commit();
    }

    public Cursor buildSingleCursor(String key, String value) {
        // With a null or empty value the cursor has one column and no rows, so a client's
        // moveToNext is false and it keeps its default.
        final MatrixCursor cursor = new MatrixCursor(new String[]{key}, 1);
        if (!TextUtils.isEmpty(value)) {
            cursor.addRow(new Object[]{value});
        }
        return cursor;
    }

    public Cursor buildCursor(String[] keys, String[] values) {
        // The single row is always added, even when some values are null; values must match keys
        // in length, which query ensures by sizing them from the projection.
        final MatrixCursor cursor = new MatrixCursor(keys, 1);
        cursor.addRow(values);
        return cursor;
    }

    /**
     * 删除
     */
    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // The key comes from the selection first, and otherwise from a Uri query parameter.
        if (selection == null) {
            //以selection传递key要删除的项，未传递时从Uri中读取
            selection = uri.getQueryParameter(decrypt_string.decrypt(new int[]{62847, 20, 26, 6}));
        }

        if (!TextUtils.isEmpty(selection)) {
            removeKey(selection);
            // Reports 1 for any non-empty key, whether or not that key was stored.
            return 1;
        }

        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // Returns the same fixed type string for every Uri.
        return decrypt_string.decrypt(new int[]{54715});
    }

    /**
     * 插入数据
     */
    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // Several pairs can be written at once through ContentValues; otherwise one key and value
        // come from the Uri, and a Uri without the key parameter changes nothing.
        if (values != null && values.size() > 0) {
            //能够支持插入多条数据
            saveValues(values);
        } else {
            String key = uri.getQueryParameter(decrypt_string.decrypt(new int[]{59357, 182, 184, 164}));
            String value = uri.getQueryParameter(decrypt_string.decrypt(new int[]{38569, 223, 200, 197, 220, 204}));
            if (!TextUtils.isEmpty(key)) {
                putValue(key, value);
            }
        }
        // No row Uri is produced, so insert callers always receive null.
        return null;
    }

    @Override
    public boolean onCreate() {
        // Opened once in private mode, so other apps reach the file only through this provider.
        preferences = getContext().getSharedPreferences(decrypt_string.decrypt(new int[]{1498, 187, 185, 168, 181, 169, 169, 133, 187, 170, 170, 133, 169, 170}), Context.MODE_PRIVATE);
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection,
                        @Nullable String selection, @Nullable String[] selectionArgs,
                        @Nullable String sortOrder) {
        // A null projection is treated like an empty one.
        int keyLength = projection == null ? 0 : projection.length;
        if (keyLength > 0) {
            String[] values = new String[keyLength];
            for (int i = 0; i < keyLength; i++) {
                // Each projection entry is a key: projection {a, b} with only a stored yields one
                // row {valueA, null}.
                values[i] = getValue(projection[i], null);
            }
            return buildCursor(projection, values);
        } else {
            // Falls back to a single key from the Uri; an empty key gives a cursor with no rows.
            String key = uri.getQueryParameter(decrypt_string.decrypt(new int[]{52609, 234, 228, 248}));
            String value = null;
            if (!TextUtils.isEmpty(key)) {
                value = getValue(key, null);
            }
            return buildSingleCursor(key, value);
        }
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values,
                      @Nullable String selection, @Nullable String[] selectionArgs) {
        if (values != null && values.size() > 0) {
            saveValues(values);
            // Counts every pair passed, including pairs with empty keys that saveValues skipped.
            return values.size();
        } else {
            //只使用Uri中的参数
            String key = uri.getQueryParameter(decrypt_string.decrypt(new int[]{49102, 165, 171, 183}));

            String value = uri.getQueryParameter(decrypt_string.decrypt(new int[]{7276, 26, 13, 0, 25, 9}));
            if (!TextUtils.isEmpty(key)) {
                putValue(key, value);
                return 1;
            }
        }
        // Reached when neither ContentValues nor a non-empty Uri key was given.
        return 0;
    }

}
