/*
 * Serves a KeyValueStore whose get, put, remove and clear calls forward to a repository object
 * from the com.bytedance.keva package. getInstance is the entry point: it runs initKeva until that
 * returns true, swaps an empty name for a default one, and caches one store per name in a shared
 * map locked on itself. A static enabled flag gates every lookup; a Throwable inside getInstance,
 * or one caught in the registered callback, clears it, and getInstance then returns null.
 */
package com.bytedance.sdk.component.q.yp.cache;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.keva.ut;
import com.bytedance.keva.yp;
import com.bytedance.sdk.component.storage.ContextHolder;
import com.bytedance.sdk.component.storage.KeyValueStore;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class KevaPreferences implements KeyValueStore {
    /**
     * Keyed by repository name and guarded by synchronizing on the map itself; entries are never
     * removed here.
     */
    private static final Map<String, KeyValueStore> CACHE = new HashMap();
    /**
     * Set only from initKeva's result, so a false result (no Context found) makes the next
     * getInstance try again.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean enabled = true;

    /**
     * loadMode 1 opens the repo through getRepo and any other value through getRepoSync; modeFlag
     * is passed on as the int 1 or 0.
     */
    private KevaPreferences(String str, boolean modeFlag, int loadMode) {
        if (loadMode != 1) {
            openRepoSync(str, modeFlag);
        } else {
            openRepo(str, modeFlag);
        }
    }

    @Override
    public void putInt(String str, int i) {
        // No null check; the constructor sets repo before any instance is handed out.
        repo.storeInt(str, i);
    }

    private void openRepo(String str, boolean modeFlag) {
        if (modeFlag) {
            this.repo = com.bytedance.keva.p.getRepo(str, 1);
        } else {
            this.repo = com.bytedance.keva.p.getRepo(str, 0);
        }
    }

    /**
     * Returns its argument; affects every later getInstance call, not only one store.
     */
    public static boolean setEnabled(boolean value) {
        enabled = value;
        return value;
    }

    @Override
    public long getLong(String str, long j) {
        return this.repo.getLong(str, j);
    }

    private void openRepoSync(String str, boolean modeFlag) {
        if (modeFlag) {
            this.repo = com.bytedance.keva.p.getRepoSync(str, 1);
        } else {
            this.repo = com.bytedance.keva.p.getRepoSync(str, 0);
        }
    }

    @Override
    public void putBoolean(String str, boolean value) {
        repo.storeBoolean(str, value);
    }

    @Override
    public boolean getBoolean(String str, boolean defValue) {
        return repo.getBoolean(str, defValue);
    }

    public static KeyValueStore getInstance(Context context, String str, boolean modeFlag, int loadMode) {
        // enabled is checked on entry, after init and after the cache lookup, because
        // setEnabled(false) from the callback or another thread can land between these steps.
        if (!enabled) {
            return null;
        }
        try {
            if (!initialized) {
                initialized = initKeva(context);
            }
            // An empty name falls back to the default repository
            if (TextUtils.isEmpty(str)) {
                str = decrypt_string.decrypt(new int[]{38646, 130, 130, 169, 151, 146, 169, 133, 146, 157, 169, 157, 147, 128, 151});
            }
            if (!enabled) {
                return null;
            }
            Map<String, KeyValueStore> map = CACHE;
            KeyValueStore prefStore;
            synchronized (map) {
                prefStore = map.get(str);
                // Created inside the lock so callers with the same name share one instance; if
                // enabled went false meanwhile, the new store is not cached and the check below
                // returns null.
                if (prefStore == null) {
                    prefStore = new KevaPreferences(str, modeFlag, loadMode);
                    if (enabled) {
                        map.put(str, prefStore);
                    }
                }
            }
            if (!enabled) {
                return null;
            }
            return prefStore;
        } catch (Throwable unused) {
            enabled = false;
            return null;
        }
    }

    @Override
    public float getFloat(String str, float f) {
        return this.repo.getFloat(str, f);
    }

    @Override
    public int getInt(String str, int i) {
        return this.repo.getInt(str, i);
    }

    @Override
    public String getString(String str, String str2) {
        return this.repo.getString(str, str2);
    }

    @Override
    public Set<String> getStringSet(String str, Set<String> set) {
        return this.repo.getStringSet(str, set);
    }

    @Override
    public void clear() {
        this.repo.clear();
    }

    com.bytedance.keva.p repo;

    private static boolean initKeva(Context context) {
        if (context == null) {
            // Falls back to ContextHolder when null is passed; with no context at all it returns
            // false and nothing is set up.
            context = ContextHolder.getContext();
        }
        if (context == null) {
            return false;
        }
        yp kevaSetup = yp.p();
        // Of this callback's overrides, only p(String) has a body; the others do nothing.
        kevaSetup.p(new ut() {
            @Override
            public void p(String str, int i) {
            }

            // A failure here disables the Keva-backed storage
            @Override
            public void p(String str) {
                try {
                    // super.p runs first; if it throws, storage is disabled and the error goes to
                    // the five-argument p with code 1, which is empty here.
                    super.p(str);
                } catch (Throwable th) {
                    KevaPreferences.setEnabled(false);
                    p(1, null, null, null, th);
                }
            }

            @Override
            public void p(int i, String str, String str2, Object obj, String str3) {
            }

            @Override
            public void yp(String str) {
            }

            @Override
            public void p(int i, String str, String str2, Object obj, Throwable th) {
            }
        });
        // true is returned only if this call completes; a throw propagates to the catch in
        // getInstance.
        kevaSetup.p(context);
        return true;
    }

    @Override
    public void putLong(String str, long j) {
        repo.storeLong(str, j);
    }

    @Override
    public void putFloat(String str, float f) {
        repo.storeFloat(str, f);
    }

    @Override
    public void putString(String str, String str2) {
        repo.storeString(str, str2);
    }

    @Override
    public void putStringSet(String str, Set<String> set) {
        repo.storeStringSet(str, set);
    }

    @Override
    public Map<String, ?> getAll() {
        // Returns whatever the repo returns, with no copy made here.
        return this.repo.getAll();
    }

    @Override
    public void remove(String str) {
        this.repo.erase(str);
    }
}
