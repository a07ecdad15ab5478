package com.ss.android.socialbase.downloader.sql;

import com.common.decrypt_string;

/**
 * SQL 语句构建工具类
 */
public class SqlBuilder {

    /**
     * 拼接带引号的列名，列名之间以逗号分隔
     *
     * @param stringBuilder SQL 语句的构建对象
     * @param columns 列名数组
     * @return SQL 构建对象
     */
    public static StringBuilder appendQuotedArray(StringBuilder stringBuilder, String[] columns) {
        // Commas go only between items, so there is no trailing comma. An empty array appends
        // nothing, and a null array throws on columns.length.
        final int columnCount = columns.length;
        for (int i = 0; i < columnCount; i++) {
            stringBuilder.append('"').append(columns[i]).append('"');
            if (i < columnCount - 1) {
                stringBuilder.append(',');
            }
        }
        return stringBuilder;
    }

    /**
     * 在字符串前后拼接 "\"" 字符
     *
     * @param builder SQL 的构建对象
     * @param tableName 需要加引号的字符串
     * @return SQL 的构建对象
     */
    public static StringBuilder appendQuotedString(StringBuilder builder, String tableName) {
        builder.append('"').append(tableName).append('"');
        return builder;
    }

    /**
     * 拼接 key、分隔符、value，并以 "\"" 结尾
     *
     * @param builder SQL 的构建对象
     * @param key 前缀（通常为带引号的表名）
     * @param value 列名
     * @return SQL 的构建对象
     */
    public static StringBuilder appendQuotedPair(StringBuilder builder, String key, String value) {
        builder.append(key);
        // Only the closing quote is added here. The key is appended exactly as given, so callers
        // pass it already quoted.
        builder.append(decrypt_string.decrypt(new int[]{62025, 103, 107}));
        builder.append(value);
        builder.append('"');
        return builder;
    }

    /**
     * 对每个 value 拼接 key 与 value 及后缀，各项之间以逗号分隔
     *
     * @param builder SQL 的构建对象
     * @param key 前缀（通常为带引号的表名）
     * @param values 列名数组
     * @return SQL 的构建对象
     */
    public static StringBuilder appendQuotedPairs(StringBuilder builder, String key, String[] values) {
        for (int i = 0; i < values.length; i++) {
            // Every pair, including the last, gets the suffix fragment, while commas go only
            // between pairs. An empty values array leaves the builder unchanged.
            appendQuotedPair(builder, key, values[i]).append(decrypt_string.decrypt(new int[]{18861, 144, 146}));
            if (i < values.length - 1) {
                builder.append(',');
            }
        }
        return builder;
    }

    /**
     * 拼接 count 段占位内容，最后一段为 ?
     *
     * @param builder SQL 构建对象
     * @param colNumbers 占位符数量
     * @return SQL 的构建对象
     */
    public static StringBuilder appendPlaceholders(StringBuilder builder, int colNumbers) {
        // With colNumbers 3 this appends the shared fragment twice and then a bare '?', so the
        // last slot never carries the fragment. Zero or a negative count appends nothing.
        for (int i = 0; i < colNumbers; i++) {
            if (i < colNumbers - 1) {
                builder.append(decrypt_string.decrypt(new int[]{51528, 119, 100}));
            } else {
                builder.append('?');
            }
        }
        return builder;
    }

    /**
     * 拼接带引号的表名、列名以及与列数相同的占位符
     *
     * @param tableName 表名
     * @param columns 列名
     * @param values 未使用
     * @return SQL 语句
     */
    public static String buildPlaceholderSql(String tableName, String[] columns, String[] values) {
        StringBuilder builder = new StringBuilder(decrypt_string.decrypt(new int[]{33648, 57, 62, 35, 53, 34, 36, 80, 63, 34, 80, 34, 53, 32, 60, 49, 51, 53, 80, 57, 62, 36, 63, 80}));
        // Double quotes make the table name a quoted SQL identifier, so keywords or names with
        // spaces still parse as names.
        builder.append("\"" + tableName + "\"");
        builder.append(decrypt_string.decrypt(new int[]{23758, 238, 230}));
        appendQuotedArray(builder, columns);
        builder.append(decrypt_string.decrypt(new int[]{27439, 6, 15, 121, 110, 99, 122, 106, 124, 15, 7}));
        // The placeholder count is taken from columns.length, so values bound later must match the
        // columns one to one and in the same order.
        appendPlaceholders(builder, columns.length);
        builder.append(')');
        return builder.toString();
    }

    /**
     * 与 buildPlaceholderSql 结构相同，但语句开头由调用方传入
     */
    public static String buildPlaceholderSqlWithPrefix(String prefix, String tableName, String[] columns) {
        // The prefix is used verbatim, and nothing is inserted before the quoted table name, so
        // the prefix must already end with any separator it needs.
        StringBuilder builder = new StringBuilder(prefix);
        builder.append('"').append(tableName).append('"');
        builder.append(decrypt_string.decrypt(new int[]{4610, 34, 42}));
        appendQuotedArray(builder, columns);
        builder.append(decrypt_string.decrypt(new int[]{53704, 225, 232, 158, 137, 132, 157, 141, 155, 232, 224}));
        appendPlaceholders(builder, columns.length);
        builder.append(')');
        return builder.toString();
    }

    /**
     * 拼接带引号的表名，columns 非空时再追加带表名前缀的列
     *
     * @param tableName 表名
     * @param columns 列名数组，可为空
     * @return SQL 语句
     */
    public static String buildTableSql(String tableName, String[] columns) {
        String quotedTableName = "\"" + tableName + "\"";
        StringBuilder builder = new StringBuilder(decrypt_string.decrypt(new int[]{22125, 41, 40, 33, 40, 57, 40, 77, 43, 63, 34, 32, 77}));
        builder.append(quotedTableName);
        // A null or empty columns array skips the whole suffix, which leaves only the fixed head
        // and the quoted table name.
        if (columns != null && columns.length > 0) {
            builder.append(decrypt_string.decrypt(new int[]{5195, 107, 28, 3, 14, 25, 14, 107}));
            // The quoted name, not the raw tableName, is the pair key, so every column comes out
            // prefixed by the quoted table name.
            appendQuotedPairs(builder, quotedTableName, columns);
        }
        return builder.toString();
    }

    /**
     * 拼接带引号的表名和列名列表，keyColumns 非空时再追加带表名前缀的列
     *
     * @param tableName 表名
     * @param columns 列名数组
     * @param keyColumns 追加的列名数组，可为空
     * @return SQL 语句
     */
    public static String buildColumnListSql(String tableName, String[] columns, String[] keyColumns) {
        String quotedTableName = "\"" + tableName + "\"";
        StringBuilder builder = new StringBuilder(decrypt_string.decrypt(new int[]{60724, 97, 100, 112, 117, 96, 113, 20}));
        builder.append(quotedTableName);
        builder.append(decrypt_string.decrypt(new int[]{17824, 128, 243, 229, 244, 128}));
        // Unlike keyColumns, columns is not null-checked here, so a null array throws inside
        // appendQuotedList.
        appendQuotedList(builder, columns);
        if (keyColumns != null && keyColumns.length > 0) {
            builder.append(decrypt_string.decrypt(new int[]{55532, 204, 187, 164, 169, 190, 169, 204}));
            appendQuotedPairs(builder, quotedTableName, keyColumns);
        }
        return builder.toString();
    }

    /**
     * 拼接带引号的列名及后缀，各项之间以逗号分隔
     */
    public static StringBuilder appendQuotedList(StringBuilder builder, String[] columns) {
        for (int i = 0; i < columns.length; i++) {
            // Each entry gets the suffix fragment after its closing quote, and commas go only
            // between entries, never after the last.
            appendQuotedString(builder, columns[i]).append(decrypt_string.decrypt(new int[]{46941, 96, 98}));
            if (i < columns.length - 1) {
                builder.append(',');
            }
        }
        return builder;
    }


}
