/*
 * Keeps cache entries in two stores: a per-type in-memory ConcurrentHashMap for types 0 and 1, and
 * the SQLite database opened by DatabaseHelper. insert, delete and clearByType change memory at
 * once on the calling thread and queue the database work on a single-thread executor, so disk
 * writes run in submission order but after the call returns. query reads memory first, falls back
 * to the database, and copies a found row into memory. deleteKeys instead writes to the database
 * on the caller's thread. Other type values have no map and live only in the database.
 */
package com.bykv.vk.openvk.component.video.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.pool.NamedThreadFactory;
import com.bytedance.sdk.component.executor3.SafeThreadPool;
import com.common.decrypt_string;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * 数据库管理类，负责管理和操作SQLite数据库中的缓存数据。
 * 该类使用单例模式，确保在整个应用中只有一个数据库管理实例。
 * 提供了插入、查询、删除和清除缓存中数据的能力，以及批量删除功能。
 *
 * 该类使用了缓存管理机制，可以在查询时优先从内存中获取数据，避免频繁访问数据库。
 */
public class DatabaseManager {
    // 单例实例
    private static volatile DatabaseManager instance;
    // 数据库帮助类实例
    private final DatabaseHelper dbHelper;
    // 缓存的映射，不同类型缓存的存储，SparseArray为高效的稀疏数组
    private final SparseArray<Map<String, CacheEntry>> cacheMaps = new SparseArray<>(2);
    // 插入操作的SQLiteStatement，预编译的插入语句
    private volatile SQLiteStatement insertStatement;
    // 执行数据库操作的线程池
    private final Executor executor = new SafeThreadPool(
            0,
            1,
            60L, TimeUnit.SECONDS,
            new LinkedBlockingDeque<Runnable>(),
            new NamedThreadFactory(5, decrypt_string.decrypt(new int[]{59569, 199, 216, 213, 212, 222, 238, 193, 195, 222, 201, 200, 238, 213, 211}))
    );

    /**
     * 私有构造函数，防止外部创建实例。
     * 初始化数据库帮助类和缓存映射。
     *
     * @param context 上下文，用于创建数据库帮助类
     */
    private DatabaseManager(Context context) {
        // The singleton keeps the application context rather than whatever context the first
        // caller passed.
        dbHelper = new DatabaseHelper(context.getApplicationContext());
        // 初始化缓存映射
        cacheMaps.put(0, new ConcurrentHashMap<String, CacheEntry>());
        // Only types 0 and 1 get maps. The SparseArray is filled only here and is only read
        // afterwards, so concurrent get calls do not race with writes to it.
        cacheMaps.put(1, new ConcurrentHashMap<String, CacheEntry>());
    }

    /**
     * 获取DatabaseManager的单例实例。
     * 使用双重检查锁定模式确保线程安全。
     *
     * @param context 上下文，通常使用ApplicationContext
     * @return DatabaseManager的单例实例
     */
    public static DatabaseManager getInstance(Context context) {
        // This is double-checked locking on a volatile field, so no caller sees a half-built
        // instance. Once an instance exists, the context passed by later calls is ignored.
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager(context); // 创建实例
                }
            }
        }
        return instance; // 返回实例
    }

    /**
     * 向数据库和缓存中插入一个新的缓存条目。
     *
     * @param entry 要插入的缓存条目
     */
    public void insert(final CacheEntry entry) {
        // A null entry is ignored. An entry whose type has no map skips memory and is only written
        // to the database.
        if (entry == null) {
            return; // 如果传入的条目为空，直接返回
        }
        // 更新内存缓存
        final Map<String, CacheEntry> cacheMap = cacheMaps.get(entry.type);
        if (cacheMap != null) {
            // Memory is updated before the queued insert runs, so an immediate query sees the
            // entry even while the write is pending or if it later fails.
            cacheMap.put(entry.key, entry);
        }
        // 异步插入数据库
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The compiled statement is shared across tasks. Reuse relies on the executor
                    // having at most one thread, so two tasks never bind it at once. clearBindings
                    // drops the previous entry's values first.
                    if (insertStatement != null) {
                        insertStatement.clearBindings(); // 清除绑定
                    } else {
                        SQLiteDatabase db = dbHelper.getWritableDatabase(); // 获取可写数据库
                        // Compiled lazily on the executor thread at the first insert and kept
                        // afterwards. Its five placeholders are bound by position 1 to 5 below.
                        insertStatement = db.compileStatement(decrypt_string.decrypt(new int[]{26191, 6, 1, 28, 10, 29, 27, 111, 6, 1, 27, 0, 111, 57, 38, 43, 42, 32, 16, 39, 59, 59, 63, 16, 39, 42, 46, 43, 42, 61, 16, 59, 111, 103, 36, 42, 54, 99, 34, 38, 34, 42, 99, 44, 32, 33, 59, 42, 33, 59, 3, 42, 33, 40, 59, 39, 99, 41, 35, 46, 40, 99, 42, 55, 59, 61, 46, 102, 111, 25, 14, 3, 26, 10, 28, 103, 112, 99, 112, 99, 112, 99, 112, 99, 112, 102})); // 编译插入语句
                    }
                    // 绑定插入语句的参数
                    insertStatement.bindString(1, entry.key);
                    // Android's bindString throws on a null value, so a null content or extra
                    // skips the row. The catch hides this, and the entry stays only in memory.
                    insertStatement.bindString(2, entry.content);
                    insertStatement.bindLong(3, entry.time);
                    insertStatement.bindLong(4, entry.type);
                    insertStatement.bindString(5, entry.extra);
                    // Any failure in this block is swallowed, leaving the memory map and the
                    // database out of step until the process ends.
                    insertStatement.executeInsert(); // 执行插入
                } catch (Throwable ignored) {
                    // 异常处理
                }
            }
        });
    }

    /**
     * 从数据库或内存缓存中查询指定键和类型的缓存条目。
     *
     * @param key  要查询的缓存条目的键
     * @param type 缓存条目的类型
     * @return 找到的缓存条目，如果没有找到或出错则返回null
     */
    public CacheEntry query(String key, int type) {
        // A null or empty key returns null without touching either store.
        if (TextUtils.isEmpty(key)) {
            return null; // 如果键为空，直接返回
        }
        // 从内存缓存获取
        Map<String, CacheEntry> cacheMap = cacheMaps.get(type);
        // For a type with no map, cacheMap is null and the lookup goes straight to the database.
        CacheEntry entry = cacheMap == null ? null : cacheMap.get(key);
        if (entry != null) {
            return entry; // 返回内存中的条目
        }
        // 如果内存缓存中没有，则从数据库中查询
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase(); // 获取可读数据库
            // Columns are null, so all columns are returned. The selection arguments are key then
            // type, and the last argument is passed as the limit.
            Cursor cursor = db.query(decrypt_string.decrypt(new int[]{24722, 228, 251, 246, 247, 253, 205, 250, 230, 230, 226, 205, 250, 247, 243, 246, 247, 224, 205, 230}), null, decrypt_string.decrypt(new int[]{96, 11, 5, 25, 93, 95, 64, 33, 46, 36, 64, 6, 12, 1, 7, 93, 95}), new String[]{key, String.valueOf(type)}, null, null, null, decrypt_string.decrypt(new int[]{46713, 72})); // 查询条件
            if (cursor != null) {
                // Only the first row is read, even if more match.
                if (cursor.getCount() > 0 && cursor.moveToNext()) {
                    // 按列读取条目的各字段
                    String entryKey = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{3682, 9, 7, 27})));
                    String content = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{45475, 206, 202, 206, 198})));
                    int time = cursor.getInt(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{10261, 118, 122, 123, 97, 112, 123, 97, 89, 112, 123, 114, 97, 125})));
                    String extra = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{2058, 111, 114, 126, 120, 107})));
                    // The type comes from the method argument, not from the row.
                    entry = new CacheEntry(entryKey, content, time, type, extra); // 创建缓存条目
                }
                cursor.close(); // 关闭游标
            }
            // 更新内存缓存
            if (entry != null && cacheMap != null) {
                // A row found on disk is cached so the next query for this key is answered from
                // memory.
                cacheMap.put(key, entry);
            }
        } catch (Throwable ignored) {
            // Any failure, such as the database failing to open, is reported as null, the same as
            // not found.
            return null;
        }
        return entry; // 返回查询结果
    }

    /**
     * 从数据库和缓存中删除指定类型的缓存条目。
     *
     * @param key  要删除的条目的键
     * @param type 条目的类型
     */
    public void delete(final String key, final int type) {
        // An empty or null key is ignored in both stores.
        if (TextUtils.isEmpty(key)) {
            return; // 如果键为空，直接返回
        }
        // 从内存缓存中删除
        Map<String, CacheEntry> cacheMap = cacheMaps.get(type);
        if (cacheMap != null) {
            // The database delete is queued behind earlier tasks. An insert for the same key
            // submitted before it therefore runs first and is then removed.
            cacheMap.remove(key);
        }
        // 异步从数据库删除
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SQLiteDatabase db = dbHelper.getWritableDatabase(); // 获取可写数据库
                    // The where arguments are key then type, matching one entry of one type.
                    db.delete(decrypt_string.decrypt(new int[]{1098, 60, 35, 46, 47, 37, 21, 34, 62, 62, 58, 21, 34, 47, 43, 46, 47, 56, 21, 62}), decrypt_string.decrypt(new int[]{12385, 10, 4, 24, 92, 94, 65, 32, 47, 37, 65, 7, 13, 0, 6, 92, 94}), new String[]{key, String.valueOf(type)}); // 删除条目
                } catch (Throwable ignored) {
                    // 异常处理
                }
            }
        });
    }

    /**
     * 清除指定类型的所有缓存条目。
     *
     * @param type 要清除的缓存条目的类型
     */
    public void clearByType(final int type) {
        // 从内存缓存中清空指定类型的条目
        Map<String, CacheEntry> cacheMap = cacheMaps.get(type);
        if (cacheMap != null) {
            // Clears memory for this type only. For a type without a map, only the database is
            // cleared.
            cacheMap.clear(); // 清空
        }
        // 异步从数据库中清空
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SQLiteDatabase db = dbHelper.getWritableDatabase(); // 获取可写数据库
                    // The single argument is the type, so every row of that type is removed
                    // whatever its key.
                    db.delete(decrypt_string.decrypt(new int[]{23869, 75, 84, 89, 88, 82, 98, 85, 73, 73, 77, 98, 85, 88, 92, 89, 88, 79, 98, 73}), decrypt_string.decrypt(new int[]{61736, 78, 68, 73, 79, 21, 23}), new String[]{String.valueOf(type)}); // 删除条目
                } catch (Throwable ignored) {
                    // 异常处理
                }
            }
        });
    }

    /**
     * 批量删除指定类型的多个缓存条目。
     *
     * @param keys 要删除的条目的键集合
     * @param type 条目的类型
     */
    public void deleteKeys(final Collection<String> keys, final int type) {
        if (keys == null || keys.isEmpty()) {
            return; // 如果集合为空，直接返回
        }
        // 构建查询条件
        String[] args = new String[keys.size() + 1];
        Map<String, CacheEntry> cacheMap = cacheMaps.get(type);
        int i = -1;
        for (String key : keys) {
            if (cacheMap != null) {
                cacheMap.remove(key); // 从内存缓存中删除
            }
            // i starts at -1, so pre-increment fills index 0 first.
            args[++i] = key; // 添加到参数数组
        }
        // After the loop i equals keys.size(), which is the last free slot.
        args[++i] = String.valueOf(type); // 添加类型到参数数组
        // 删除数据库中的条目
        try {
            // Runs synchronously on the caller's thread. It is not ordered with tasks still queued
            // on the executor, so a queued insert of one of these keys may run after this delete.
            SQLiteDatabase db = dbHelper.getWritableDatabase(); // 获取可写数据库
            db.delete(
                    decrypt_string.decrypt(new int[]{29990, 80, 79, 66, 67, 73, 121, 78, 82, 82, 86, 121, 78, 67, 71, 66, 67, 84, 121, 82}),
                    new StringBuilder().append(decrypt_string.decrypt(new int[]{33259, 128, 142, 146, 203, 162, 165, 195})).append(makePlaceholders(args.length)).append(decrypt_string.decrypt(new int[]{43060, 29, 20, 117, 122, 112, 20})).append(decrypt_string.decrypt(new int[]{53223, 129, 139, 134, 128})).append(decrypt_string.decrypt(new int[]{47889, 44, 46})).toString(),
                    args
            );
        } catch (Throwable ignored) {
            // 异常处理
        }
    }

    /**
     * 生成指定数量的占位符字符串，用于SQL语句的参数替换。
     *
     * @param length 需要生成的占位符的数量
     * @return 占位符字符串
     */
    private String makePlaceholders(int length) {
        // Zero or a negative length returns a fixed one-element string instead of building
        // placeholders.
        if (length <= 0) {
            return decrypt_string.decrypt(new int[]{63491});
        }
        // Capacity is two characters per placeholder. For example, length 3 reserves 6.
        StringBuilder sb = new StringBuilder(length << 1);
        // One piece is appended here and the loop adds length - 1 more. For example, length 3
        // gives the first piece plus two loop pieces.
        sb.append(decrypt_string.decrypt(new int[]{10909, 162}));
        for (int i = 1; i < length; i++) {
            sb.append(decrypt_string.decrypt(new int[]{9410, 238, 253}));
        }
        return sb.toString(); // 返回构建的占位符字符串
    }
}
