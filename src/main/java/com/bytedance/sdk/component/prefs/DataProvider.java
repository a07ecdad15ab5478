/*
 * Exposes a preferences store through content-provider-style query, insert, update, delete and
 * getType calls, each forwarding to PrefsCache. Each call splits the URI path with a separator
 * decoded by decrypt_string, then reads the action from segment 2 and the key from segment 3. A
 * query parameter names the preferences file to act on. The Context comes from setContext when one
 * was given, and from ContextHolder otherwise.
 */
package com.bytedance.sdk.component.prefs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.bytedance.sdk.component.prefs.ContextHolder;
import com.common.decrypt_string;

import java.util.Map;
import java.util.Set;

public class DataProvider {
  /**
   * Stays null until setContext is called, so calls made before that use the ContextHolder
   * fallback.
   */
  private Context context;

  private Context getContext() {
    return context == null ?  ContextHolder.getContext() : context;
  }

  public String getProviderName() {
    return decrypt_string.decrypt(new int[]{13356, 88, 115, 95, 92});
  }

  public void init() {
  }

  /**
   * Returns a cursor only when the action segment matches the decoded token and the named file
   * yields a map; every other case returns null.
   */
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                      String sortOrder) {
    String flag = uri.getPath().split(decrypt_string.decrypt(new int[]{54956, 131}))[2];
    if (flag.equals(decrypt_string.decrypt(new int[]{18015, 56, 58, 43, 0, 62, 51, 51}))) {
      Map<String, ?> map = PrefsCache.getAllValues(getContext(), uri.getQueryParameter(decrypt_string.decrypt(new int[]{24391, 52, 55, 24, 33, 46, 43, 34, 24, 41, 38, 42, 34})));
      if (map != null) {

        // Each row holds three columns: the key, a type label, and the raw value.
        MatrixCursor mc = new MatrixCursor(new String[]{decrypt_string.decrypt(new int[]{28472, 91, 77, 74, 75, 87, 74, 103, 86, 89, 85, 93}), decrypt_string.decrypt(new int[]{2757, 166, 176, 183, 182, 170, 183, 154, 177, 188, 181, 160}), decrypt_string.decrypt(new int[]{48393, 106, 124, 123, 122, 102, 123, 86, 127, 104, 101, 124, 108})});
        Set<String> set = map.keySet();
        for (String key : set) {
          Object[] objects = new Object[3];
          objects[0] = key;
          objects[2] = map.get(key);
          // The label depends on the runtime class of the value, checked for Boolean, String,
          // Integer, Long and Float in turn. Any other class leaves column 1 null, and the row is
          // still added.
          if (objects[2] instanceof Boolean) {
            objects[1] = decrypt_string.decrypt(new int[]{46966, 20, 25, 25, 26, 19, 23, 24});
          } else if (objects[2] instanceof String) {
            objects[1] = decrypt_string.decrypt(new int[]{9629, 238, 233, 239, 244, 243, 250});
          } else if (objects[2] instanceof Integer) {
            objects[1] = decrypt_string.decrypt(new int[]{54171, 242, 245, 239});
          } else if (objects[2] instanceof Long) {
            objects[1] = decrypt_string.decrypt(new int[]{18955, 103, 100, 101, 108});
          } else if (objects[2] instanceof Float) {
            objects[1] = decrypt_string.decrypt(new int[]{19702, 144, 154, 153, 151, 130});
          }
          mc.addRow(objects);
        }
        return mc;
      }
    }
    return null;
  }

  /**
   * The path must split into at least four segments, because segment 3 is read unconditionally.
   */
  public Uri insert(Uri uri, ContentValues values) {
    if (values == null) {
      return null;
    }
    String[] paths = uri.getPath().split(decrypt_string.decrypt(new int[]{11931, 180}));
    String action = paths[2];
    String key = paths[3];
    // Only the single entry stored under the decoded column name is written. A missing or null
    // entry leaves the store unchanged.
    Object value = values.get(decrypt_string.decrypt(new int[]{63603, 5, 18, 31, 6, 22}));
    if (value != null) {
      PrefsCache.putValue(getContext(), uri.getQueryParameter(decrypt_string.decrypt(new int[]{28014, 29, 30, 49, 8, 7, 2, 11, 49, 0, 15, 3, 11})), key, value);
    }
    return null;
  }

  /**
   * Returns 0 whether or not a value was written, since insert reports no result.
   */
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    if (values == null) {
      return 0;
    }
    // PrefsCache中put方法包含更新操作
    insert(uri, values);
    return 0;
  }

  /**
   * Returns 0 in every case, even when something was removed.
   */
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    String[] paths = uri.getPath().split(decrypt_string.decrypt(new int[]{61184, 47}));
    String action = paths[2];
    // One action token clears the whole named file. Any other action treats segment 3 as a key and
    // removes it only when containsKey reports it present.
    if (action.equals(decrypt_string.decrypt(new int[]{8861, 254, 241, 248, 252, 243}))) {
      PrefsCache.clearAll(getContext(), uri.getQueryParameter(decrypt_string.decrypt(new int[]{54173, 238, 237, 194, 251, 244, 241, 248, 194, 243, 252, 240, 248})));
    } else {
      String key = paths[3];
      if (PrefsCache.containsKey(getContext(), uri.getQueryParameter(decrypt_string.decrypt(new int[]{54173, 238, 237, 194, 251, 244, 241, 248, 194, 243, 252, 240, 248})), key)) {
        PrefsCache.removeValue(getContext(), uri.getQueryParameter(decrypt_string.decrypt(new int[]{54173, 238, 237, 194, 251, 244, 241, 248, 194, 243, 252, 240, 248})), key);
      }
    }
    return 0;
  }

  /**
   * The result is always a String. For the matching action it is the containsKey boolean joined to
   * a decoded suffix. Otherwise it is a decoded prefix followed by getStringValue, which receives
   * the action segment as its last argument.
   */
  public String getType(Uri uri) {
    String[] paths = uri.getPath().split(decrypt_string.decrypt(new int[]{12421, 170}));
    String action = paths[2];
    String key = paths[3];
    if (action.equals(decrypt_string.decrypt(new int[]{55488, 163, 175, 174, 180, 161, 169, 174}))) {
      return PrefsCache.containsKey(ContextHolder.getContext(), uri.getQueryParameter(decrypt_string.decrypt(new int[]{19880, 219, 216, 247, 206, 193, 196, 205, 247, 198, 201, 197, 205})), key) + decrypt_string.decrypt(new int[]{52729});
    } else {
      return decrypt_string.decrypt(new int[]{52729}) + PrefsCache.getStringValue(getContext(), uri.getQueryParameter(decrypt_string.decrypt(new int[]{19880, 219, 216, 247, 206, 193, 196, 205, 247, 198, 201, 197, 205})), key, action);
    }
  }

  public void setContext(Context context) {
    this.context = context;
  }

}
