/*
 * Describes two tables in two forms: TableInfo constants with their column-name arrays for lookup,
 * and CREATE TABLE statements built through SqlUtils for DatabaseHelper.onCreate. Table and column
 * names are written out separately in each form, so renaming a table or column means changing both
 * the TableInfo and the matching build method to keep them in step.
 */
package com.sysazo.provider.database;

import com.sysazo.commons.database.SqlUtils;
import com.sysazo.commons.database.TableInfo;

import java.util.ArrayList;

/**
 * データベースで管理されるテーブル
 */
public class DatabaseTables {

    /**
     * tableA uses its own column-name array; tableB uses TableColumns.columnNames.
     */
    public static final TableInfo tableA = new TableInfo("test_a_t", 0, "test_a", TableColumns.tableAColumnNames);
    public static final TableInfo tableB = new TableInfo("test_b_t", 1, "test_b", TableColumns.columnNames);

    static class TableColumns {
        public static final String[] columnNames = { "id", "number" };
        public static final String[] tableAColumnNames = { "id", "name" };
    }

    /**
     * Builds a fresh list on each call, tableA first and then tableB, so callers may change the
     * list; the TableInfo objects inside are the shared static instances.
     */
    public static ArrayList<TableInfo> getTables() {
        ArrayList<TableInfo> tables = new ArrayList<TableInfo>();
        tables.add(tableA);
        tables.add(tableB);
        return tables;
    }

    /**
     * テーブル A を構築するSQL文を作成
     *
     * @return
     */
    static String buildTableASql() {
        return SqlUtils.createTableSql("test_a_t", true,
                new SqlUtils.Column("id", Integer.class, "primary key autoincrement"),
                new SqlUtils.Column("name", String.class));
    }

    /**
     * テーブル B を構築するSQL文を作成
     *
     * @return
     */
    static String buildTableBSql() {
        return SqlUtils.createTableSql("test_b_t", true,
                new SqlUtils.Column("id", Integer.class, "primary key autoincrement"),
                new SqlUtils.Column("number", Integer.class));
    }
}
