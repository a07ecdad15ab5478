/*
 * Opens a SQLite database through SQLiteOpenHelper at schema version 3 and runs one SQL statement
 * when the database file is first created. On upgrade it picks statements by the old version:
 * version 1 runs two statements, version 2 runs one shared statement, and any other old version
 * runs a statement and then calls onCreate. The database name and every SQL string are built at
 * run time from int arrays by decrypt_string.decrypt.
 */
package com.bykv.vk.openvk.component.video.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.common.decrypt_string;

/**
 * DatabaseHelper类，继承自SQLiteOpenHelper，用于创建和管理SQLite数据库。
 * 该类负责处理数据库的创建和版本升级，提供了一个表来存储缓存条目。
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * DatabaseHelper的构造函数。
     *
     * @param context 应用的上下文，通常为Activity或Application的上下文。
     */
    public DatabaseHelper(Context context) {
        // The cursor factory is null, so default cursors are used. Version 3 means a database file
        // that does not exist yet goes through onCreate only, and an existing file at a lower
        // version goes through onUpgrade.
        super(context, decrypt_string.decrypt(new int[]{39121, 165, 165, 142, 190, 161, 180, 191, 142, 162, 181, 186, 142, 167, 184, 181, 180, 190, 255, 181, 179}), null, 3); // 调用父类构造函数，指定数据库版本为3
    }

    /**
     * 创建数据库表的方法，当数据库第一次被创建时调用。
     *
     * @param db 数据库对象，用于执行SQL命令。
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only for a database file that does not exist yet, so a fresh install reaches
        // version 3 through this single statement and never enters onUpgrade.
        db.execSQL(decrypt_string.decrypt(new int[]{46622, 93, 76, 91, 95, 74, 91, 62, 74, 95, 92, 82, 91, 62, 87, 88, 62, 80, 81, 74, 62, 91, 70, 87, 77, 74, 77, 62, 104, 119, 122, 123, 113, 65, 118, 106, 106, 110, 65, 118, 123, 127, 122, 123, 108, 65, 106, 54, 65, 119, 122, 62, 87, 80, 74, 91, 89, 91, 76, 62, 78, 76, 87, 83, 95, 76, 71, 62, 85, 91, 71, 62, 95, 75, 74, 81, 87, 80, 93, 76, 91, 83, 91, 80, 74, 50, 117, 123, 103, 62, 74, 91, 70, 74, 50, 115, 119, 115, 123, 62, 74, 91, 70, 74, 50, 125, 113, 112, 106, 123, 112, 106, 82, 123, 112, 121, 106, 118, 62, 87, 80, 74, 91, 89, 91, 76, 50, 120, 114, 127, 121, 62, 87, 80, 74, 91, 89, 91, 76, 50, 123, 102, 106, 108, 127, 62, 74, 91, 70, 74, 55}));
    }

    /**
     * 数据库版本升级的方法。
     * 根据旧版本号，执行相应的表结构变更。
     *
     * @param db         数据库对象，用于执行SQL命令。
     * @param oldVersion 旧版本号。
     * @param newVersion 新版本号。
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Built once so the version 1 and version 2 branches execute exactly the same statement
        // text.
        String alterTableSql = decrypt_string.decrypt(new int[]{1411, 194, 207, 215, 198, 209, 163, 215, 194, 193, 207, 198, 163, 245, 234, 231, 230, 236, 220, 235, 247, 247, 243, 220, 235, 230, 226, 231, 230, 241, 220, 247, 163, 194, 199, 199, 163, 192, 204, 207, 214, 206, 205, 163, 230, 251, 247, 241, 226, 163, 215, 198, 219, 215, 163, 199, 198, 197, 194, 214, 207, 215, 163, 164, 164});
        // From version 1 both statements run in this order, so a version 1 database ends with the
        // same step as a version 2 one.
        if (oldVersion == 1) {
            db.execSQL(decrypt_string.decrypt(new int[]{33718, 247, 250, 226, 243, 228, 150, 226, 247, 244, 250, 243, 150, 192, 223, 210, 211, 217, 233, 222, 194, 194, 198, 233, 222, 211, 215, 210, 211, 196, 233, 194, 150, 247, 242, 242, 150, 245, 249, 250, 227, 251, 248, 150, 208, 218, 215, 209, 150, 255, 248, 226, 243, 241, 243, 228, 150, 242, 243, 240, 247, 227, 250, 226, 150, 134}));
            db.execSQL(alterTableSql);
        } else if (oldVersion == 2) {
            db.execSQL(alterTableSql);
        } else {
            // Taken for any old version other than 1 or 2, and newVersion is not consulted in any
            // branch. This statement runs first, then onCreate is applied to the same database.
            db.execSQL(decrypt_string.decrypt(new int[]{4056, 156, 138, 151, 136, 248, 140, 153, 154, 148, 157, 248, 145, 158, 248, 157, 128, 145, 139, 140, 139, 248, 174, 177, 188, 189, 183, 135, 176, 172, 172, 168, 135, 176, 189, 185, 188, 189, 170, 135, 172}));
            // 重新创建表
            onCreate(db);
        }
    }
}
