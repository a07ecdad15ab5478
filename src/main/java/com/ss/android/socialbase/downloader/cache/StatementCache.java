/*
 * Lazily compiles and caches one SQLiteStatement each for query, insert, update and delete on a
 * single table, with SQL built by SqlBuilder from the table name and columns given at
 * construction. Each getter compiles outside the lock, stores its statement under the lock only if
 * the slot is still empty, and closes its own copy when another thread stored first; callers then
 * share the cached statement.
 */
package com.ss.android.socialbase.downloader.cache;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.sql.SqlBuilder;

public class StatementCache {

  private final SQLiteDatabase database;
  private final String tableName;
  private final String[] columns;
  /**
   * Passed to SqlBuilder for the query, update and delete statements but not for insert.
   */
  private final String[] keyColumns;

  private SQLiteStatement queryStatement;
  private SQLiteStatement insertStatement;
  private SQLiteStatement deleteStatement;
  private SQLiteStatement updateStatement;

  public StatementCache(SQLiteDatabase database,
                        String tableName, String[] columns, String[] keyColumns) {
    this.database = database;
    this.tableName = tableName;
    this.columns = columns;
    this.keyColumns = keyColumns;
  }

  public SQLiteStatement queryStatement() {
    // This unsynchronized check can see null in several threads at once, and each of them then
    // compiles its own statement.
    if (queryStatement == null) {
      String sql = SqlBuilder.buildPlaceholderSql(tableName, columns, keyColumns);
      SQLiteStatement statement = database.compileStatement(sql);
      synchronized (this) {
        if (queryStatement == null) {
          queryStatement = statement;
        }
      }

      // Another thread won the race; drop the duplicate statement
      if (queryStatement != statement) {
        statement.close();
      }
    }
    return queryStatement;
  }

  public SQLiteStatement insertStatement() {
    if (insertStatement == null) {
      // The SQL prefix comes from decrypt_string, and only the table and columns are passed, with
      // no key columns.
      String sql = SqlBuilder.buildPlaceholderSqlWithPrefix(decrypt_string.decrypt(new int[] { 51456, 73, 78, 83, 69, 82, 84, 32, 73, 78, 84, 79, 32 }), tableName,
              columns);
      SQLiteStatement statement = database.compileStatement(sql);
      synchronized (this) {
        if (insertStatement == null) {
          insertStatement = statement;
        }
      }

      if (insertStatement != statement) {
        statement.close();
      }
    }
    return insertStatement;
  }

  public SQLiteStatement updateStatement() {
    if (updateStatement == null) {
      String sql = SqlBuilder.buildColumnListSql(tableName, columns, keyColumns);
      SQLiteStatement statement = database.compileStatement(sql);
      synchronized (this) {
        if (updateStatement == null) {
          updateStatement = statement;
        }
      }

      if (updateStatement != statement) {
        statement.close();
      }
    }
    return updateStatement;
  }

  public SQLiteStatement deleteStatement() {
    if (deleteStatement == null) {
      // Built from the table name and key columns only, without the full column list.
      String sql = SqlBuilder.buildTableSql(tableName, keyColumns);
      SQLiteStatement statement = database.compileStatement(sql);
      synchronized (this) {
        if (deleteStatement == null) {
          deleteStatement = statement;
        }
      }

      if (deleteStatement != statement) {
        statement.close();
      }
    }
    return deleteStatement;
  }
}
